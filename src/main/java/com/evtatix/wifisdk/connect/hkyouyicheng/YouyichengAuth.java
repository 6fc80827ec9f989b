/*
 * Logs the device into a captive portal whose login endpoint is built from query parameters of the
 * URL the portal redirects to. authenticate first probes a Google page; if no portal intercepts
 * it, the device is already online. Otherwise it follows the portal redirect, parses the
 * "login_form" form, rewrites its url and ip fields from the redirect URL's query, and posts the
 * form to port 9997 of the host named by the sip parameter. Up to two JavaScript redirects in the
 * reply are then followed after pauses, and the result is judged by SSID match and a reachability
 * check. The shared httpClient carries cookies and currentUrl from one step to the next.
 */
package com.evtatix.wifisdk.connect.hkyouyicheng;

import android.content.Context;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.common.DeviceInfo;
import com.evtatix.wifisdk.connect.HttpClient;
import com.evtatix.wifisdk.connect.PortalAuth;
import com.evtatix.wifisdk.connect.PortalUtils;
import com.evtatix.wifisdk.connect.WifiHelper;
import com.evtatix.wifisdk.connect.operate.HtmlForm;
import com.evtatix.wifisdk.sdkEntity.Address;
import com.evtatix.wifisdk.sdkEntity.ClientAccount;
import com.evtatix.wifisdk.sdknet.HttpRequester;
import com.evtatix.wifisdk.tools.Log;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YouyichengAuth implements PortalAuth {
	private String logTag = "FestivalWalk";
	private HttpClient httpClient = new HttpClient();
	/**
	 * Overwritten after the login post and after each followed redirect, so it holds the latest
	 * body, or null if that request returned nothing.
	 */
	private String lastResponse = "";// 最后返回的请求值

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public int getWeight(Context context) {
		return 0;
	}

	@Override
	public Map<Integer, String> authenticate(Context context, String ssid,
			List<ClientAccount> clientAccounts) {
		Map<Integer, String> returnResult = new HashMap<Integer, String>();
		String hostUrl = "http://www.google.com.hk";
		String response = httpClient.get(hostUrl, null, true, 0);

		if (response != null && response.length() > 0) {
			// Google news or maps links in the body mean the probe reached the real page, so the
			// stored account id is reset to 0 and 1005 is returned at once.
			if (response.contains("http://news.google.com.hk")
					|| response.contains("http://maps.google.com")) {// 已经连通网络
				WiFiinPreferences.setPreferenceInt(context, "AuthAccountId", 0);
				returnResult.put(1005, "连接成功");
				return returnResult;
			} else {
				// The redirect target is taken from the intercepted page and made absolute against
				// the URL it was served from; if none resolves, the intercepted page itself is
				// parsed for the form below.
				String refreshUrl = PortalUtils.resolveUrl(
						PortalUtils.extractRedirectUrl(httpClient.currentUrl, response),
						httpClient.currentUrl);
				if (refreshUrl != null && refreshUrl.length() > 0) {
					response = httpClient.get(refreshUrl, httpClient.cookie, true, 0);

				}
				// 解析登录表单
				HtmlForm form = PortalUtils.parseForm(response, "login_form");

				String loginUrl = "http://" + getUrlParam(httpClient.currentUrl, "sip")
						+ ":9997/login";// 登录用的URL
				Log.i(logTag, "loginUrl=" + loginUrl);
				// 提交的表单数据
				Map<String, String> data = form.getFields();
				if (data != null && data.size() > 0) {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					Set<String> keys = data.keySet();
					// Calling put on a key that already exists only replaces its value and leaves
					// the key set unchanged, so the loop can rewrite values while it iterates the
					// keys; each pair then carries the rewritten value.
					for (String key : keys) {
						// 需要特殊处理的值
						if (key.equals("url")) {
							// The url and ip fields take their values from currentUrl's url and
							// uip query parameters; if that parameter is absent or empty, the
							// field becomes null.
							String value = getUrlParam(httpClient.currentUrl, "url");
							Log.i(logTag, "url-param=" + value);
							data.put(key, value);
						}
						if (key.equals("ip")) {
							String value = getUrlParam(httpClient.currentUrl, "uip");
							Log.i(logTag, "uip-param=" + value);
							data.put(key, value);
						}

						params.add(new BasicNameValuePair(key, data.get(key)));
					}
					Log.i(logTag, "=============开始认证=================");
					response = httpClient.post(loginUrl, params,
							httpClient.cookie, false, 0);
					lastResponse = response;
					// 解析返回结果
					if (response != null && response.contains("setTimeout")) {
						// A reply containing setTimeout is treated as a script redirect, and its
						// target is cut out of window.location.href="..." between the opening
						// quote and the next quote; for window.location.href="/ok" the target is
						// /ok.
						int beginIndex = response
								.indexOf("window.location.href=\"");
						if (beginIndex != -1) {
							beginIndex += "window.location.href=\"".length();
							int endIndex = response.indexOf("\"", beginIndex + 1);
							String urlString1 = response
									.substring(beginIndex, endIndex);// 第一个返回地址
							Log.i(logTag, "timeUrl=" + urlString1);
							// 处理返回的地址
							urlString1 = PortalUtils.resolveUrl(urlString1, loginUrl);
							try {
								// 休眠1秒
								synchronized (this) {
									// With no notify, wait on this acts as a one-second pause; the
									// synchronized block is needed because wait throws
									// IllegalMonitorStateException unless the caller holds the
									// monitor.
									wait(1 * 1000);
								}
								// 再次请求
								response = httpClient.get(urlString1,
										httpClient.cookie, false, 0);
								lastResponse = response;
								if (response != null && response.contains("setTimeout")) {// 没有返回需要的数据
									beginIndex = response
											.indexOf("window.location.href=\"");
									if (beginIndex != -1) {
										beginIndex += "window.location.href=\""
												.length();
										int endIndex2 = response.indexOf("\"",
												beginIndex + 1);
										// Unlike the first target, this one is trimmed and
										// requested as written, without being resolved against
										// loginUrl.
										String urlString2 = response.substring(
												beginIndex, endIndex2).trim();
										Log.i(logTag, "timeUrl2=" + urlString2);
										// 休眠3秒
										synchronized (this) {
											wait(3 * 1000);
										}
										response = httpClient.get(urlString2, httpClient.cookie, false, 0);
										lastResponse = response;
									}
								}
							} catch (Exception e) {
								// Any exception from the pauses or the redirect requests is
								// printed, and the flow still goes on to the result checks below.
								e.printStackTrace();
							}
						}
					}
					// 判断返回结果
					String currentSSID = WifiHelper.getCurrentSsid(context);
					// The result ignores the login reply: if ssid is null or the device is now on
					// another network the result is 2025, otherwise the reachability check chooses
					// 1005 or 2024.
					if (ssid != null && ssid.equalsIgnoreCase(currentSSID)) {// 当前热点和需要认证的热点一致
						// 判断外网是否可以连通
						HttpRequester httpRequester = new HttpRequester();
						if (httpRequester.checkNetworkAccess() > 0) {
							returnResult.put(1005, "连接成功");
						} else {
							returnResult.put(2024, "认证后网络不通，请重试");
						}
					} else {
						Log.i(logTag, "Wrong hot name :" + currentSSID);
						returnResult.put(2025, "当前设备网络不匹配，请重试");
					}
				} else {
					Log.i(logTag, "==========没有解析到参数========");
					// When the form has no fields, a non-empty page is uploaded for analysis and
					// 2022 is returned; an empty or null page gives 2023.
					if (response != null && response.length() > 0) {
						// 上传portal页面
						reportLoginInfo(context, response, "FestivalWalk");
						returnResult.put(2022, "认证失败，请重试");
					} else {// portal获取失败
						returnResult.clear();
						returnResult.put(2023, "portal获取失败");
					}
				}
			}
		} else {
			returnResult.clear();
			returnResult.put(2023, "portal获取失败");
		}
		return returnResult;
	}

	/**
	 * 从指定地址名读取指定参数值
	 * 
	 * @param urlString
	 *            地址
	 * @param paramName
	 *            指定的参数名
	 * @return
	 */
	private String getUrlParam(String urlString, String paramName) {
		// Scans the text after the first '?' for a pair whose name matches paramName exactly, with
		// no URL decoding. For "p?x=1&y=", x gives "1", while y gives null because split drops the
		// trailing empty string. A pair with more than one '=' matches neither branch, so the scan
		// moves on to the next pair. Null is returned when there is no '?' or no matching name.
		String urlParam = null;
		Log.i(logTag, "url=" + urlString);
		Log.i(logTag, "paramName=" + paramName);
		if (urlString.contains("?")) {
			String paramString = urlString.substring(urlString.indexOf("?") + 1);
			String[] split = paramString.split("&");
			if (split != null) {
				if (paramString != null && paramString.length() > 0) {
					for (String string : split) {
						String[] split2 = string.split("=");
						if (split2.length > 0) {
							if (split2[0].equals(paramName)) {
								if (split2.length == 1) {
									Log.i(logTag, paramName + "参数值为空");
									return urlParam;
								} else if (split2.length == 2) {
									Log.i(logTag, "split2[1]=" + split2[1]);
									return split2[1];
								}
							}
						}
					}
				}
			}
		}
		return urlParam;
	}

	/**
	 * 上传本次认证的portal信息
	 * 
	 * @param context
	 * @param loginPortalPage
	 *            认证的页面数据
	 * @param apName
	 *            ap的SSID
	 */
	private void reportLoginInfo(Context context, String loginPortalPage,
			String apName) {
		// 获取当前位置信息
		Address address = ApiHelper.getAddress(context);
		// The payload reads the AP MAC from the apMacAddr preference, and LoginPortalAddress joins
		// province, city, district, street and number with no separators.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("LoginPortalPage", loginPortalPage);
		data.put("LoginPortalApMac",
				WiFiinPreferences.getPreferenceString(context, "apMacAddr"));
		data.put("ApName", apName);// 增加热点名称
		data.put("LoginPortalLatitude",
				String.valueOf(address.getLatitude()));
		data.put("LoginPortalLongitude",
				String.valueOf(address.getLongitude()));
		data.put("Province", address.getProvince());
		data.put("City", address.getCity());
		data.put("LoginPortalAddress", address.getProvince() + address.getCity()
				+ address.getDistrict() + address.getStreet()
				+ address.getStreetNumber());
		// 进行portal信息的上传
		ApiHelper.uploadEvent(context, "LoginPortalPage", data,
				DeviceInfo.getDeviceInfo());
	}
}
