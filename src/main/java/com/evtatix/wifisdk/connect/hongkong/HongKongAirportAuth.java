/*
 * Logs the device into a portal that announces its login page through a meta refresh tag.
 * authenticate probes Baidu, and if no portal intercepts it, the device is already online.
 * Otherwise extractRefreshUrl takes the URL from the page's refresh tag, that URL is fetched, the
 * login endpoint is cut out of its switch_url parameter, and a fixed three-field form is posted
 * there. Whether or not a login was attempted, a final reachability check decides the result. The
 * httpClient field keeps its state across calls on the same instance.
 */
package com.evtatix.wifisdk.connect.hongkong;

import android.content.Context;

import com.evtatix.wifisdk.common.Logger;
import com.evtatix.wifisdk.connect.HttpClient;
import com.evtatix.wifisdk.connect.PortalAuth;
import com.evtatix.wifisdk.sdkEntity.ClientAccount;
import com.evtatix.wifisdk.sdknet.HttpRequester;
import com.evtatix.wifisdk.tools.Log;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 该认证方式适用于 香港机场无线
 * 
 */
public class HongKongAirportAuth implements PortalAuth {
	private String logTag = HongKongAirportAuth.class.getSimpleName();
	private HttpClient httpClient = new HttpClient();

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
		String baiduString = "http://www.baidu.com";
		String response = httpClient.get(baiduString, null, true, 0);
		Logger.e(logTag, "请求百度返回：" + response);
		// Only a null probe body counts as a portal failure here; an empty body goes on to the
		// portal branch.
		if (response != null) {
			if (response.contains("m.baidu.com")
					|| response.contains("m.baidu.com/news")
					|| response.contains("百度")
					|| response.contains("news.baidu.com")) {// 已经连通网络
				WiFiinPreferences.setPreferenceInt(context, "AuthAccountId", 0);
				returnResult.put(1005, "连接成功");
			} else {
				String refreshUrl = extractRefreshUrl(response);
				Logger.e(logTag, "得到的刷新地址：" + refreshUrl);
				// If no refresh tag was found, no login is tried and the reachability check alone
				// decides the result.
				if (refreshUrl != null) {
					response = httpClient.get(refreshUrl, httpClient.cookie, true, 0);
					Logger.e(logTag, "请求刷新地址返回：" + response);
					// 进行认证了
					int beginIndex = refreshUrl.indexOf("switch_url=");
					if (!refreshUrl.contains("switch_url=")) {
						returnResult.clear();
						returnResult.put(2039, "获取认证地址失败");
						return returnResult;
					}
					beginIndex += "switch_url=".length();
					int endIndex = refreshUrl.indexOf("&");
					if (endIndex <= beginIndex) {
						returnResult.clear();
						returnResult.put(2039, "获取认证地址失败");
						return returnResult;
					}
					String loginUrl = refreshUrl.substring(beginIndex, endIndex);
					Logger.e(logTag, "登录地址：" + loginUrl);
					// The value is not URL-decoded, so it must already start with http as written.
					if (loginUrl == null || !loginUrl.startsWith("http")) {
						returnResult.clear();
						returnResult.put(2039, "获取认证地址失败");
						return returnResult;
					}
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("buttonClicked", "4"));
					params.add(new BasicNameValuePair("redirect_url",
							"http://www.hongkongairport.com/"));
					params.add(new BasicNameValuePair("err_flag", "0"));
					// 执行登录请求
					response = httpClient.post(loginUrl, params, null, false, 0);
					Logger.e(logTag, "登录结果：" + response);
				}
				// 检测网络是否通了
				HttpRequester httpRequester = new HttpRequester();
				if (httpRequester.checkNetworkAccess() > 0) {
					returnResult.clear();
					returnResult.put(1005, "连接成功");
				} else {
					returnResult.clear();
					returnResult.put(2024, "认证后网络不通，请重试");
				}
			}
		} else {
			returnResult.clear();
			returnResult.put(2023, "portal获取失败");
		}
		return returnResult;
	}

	/**
	 * 从Html中提取需要刷新到的地址
	 * 
	 * @param htmlString
	 * @return
	 */
	private String extractRefreshUrl(String htmlString) {
		if (htmlString != null && htmlString.length() > 0) {
			Document doc = Jsoup.parse(htmlString);
			Elements metas = doc.select("META");
			for (int i = 0, len = metas.size(); i < len; i++) {
				Element element = metas.get(i);
				if (element.attr("http-equiv").equalsIgnoreCase("refresh")) {
					String content = element.attr("content");
					Log.i(logTag, "content=" + content);
					String url = "";
					if (content.contains("http")) {
						url = content.substring(content.indexOf("http"));
					}
					Log.i(logTag, "url=" + url);
					return url;
				}
			}
		}
		return null;
	}
}
