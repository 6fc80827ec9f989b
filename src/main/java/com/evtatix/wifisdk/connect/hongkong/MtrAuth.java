/*
 * Logs the device into a portal by posting fixed subscription field values to the action of the
 * form that parseForm finds under OnlineSubscriptionForm. authenticate probes Baidu, and if no
 * portal intercepts it, the device is already online. Otherwise the form action is resolved to an
 * absolute URL and posted to, and a reachability check decides the result. A new HttpClient is
 * made on each call, so cookies and currentUrl last only for one authentication.
 */
package com.evtatix.wifisdk.connect.hongkong;

import android.content.Context;

import com.evtatix.wifisdk.common.Logger;
import com.evtatix.wifisdk.connect.HttpClient;
import com.evtatix.wifisdk.connect.PortalAuth;
import com.evtatix.wifisdk.connect.PortalUtils;
import com.evtatix.wifisdk.connect.operate.HtmlForm;
import com.evtatix.wifisdk.sdkEntity.ClientAccount;
import com.evtatix.wifisdk.sdknet.HttpRequester;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 该认证方式适用于 香港港铁
 * 
 */
public class MtrAuth implements PortalAuth {
	private String logTag = MtrAuth.class.getSimpleName();

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public int getWeight(Context context) {
		return 0;
	}

	@Override
	public Map<Integer, String> authenticate(Context context, String ssid, List<ClientAccount> clientAccounts) {
		Map<Integer, String> returnResult = new HashMap<Integer, String>();
		HttpClient httpClient = new HttpClient();
		String baiduString = "http://www.baidu.com";
		String response = httpClient.get(baiduString, null, true, 0);
		Logger.e(logTag, "请求百度返回：" + response);
		// A null or empty probe body gives 2039 here, where the other portal handlers return 2023.
		if (response != null && response.length() > 0) {
			if (response.contains("m.baidu.com") || response.contains("m.baidu.com/news") || response.contains("百度") || response.contains("news.baidu.com")) {// 已经连通网络
				WiFiinPreferences.setPreferenceInt(context, "AuthAccountId", 0);
				returnResult.put(1005, "连接成功");
			} else {
				// 这里需要提取登录的地址
				HtmlForm form = PortalUtils.parseForm(response, "OnlineSubscriptionForm");
				String url = form.getAction();
				// 得到完整的地址了
				url = PortalUtils.resolveUrl(url, httpClient.currentUrl);
				Logger.e(logTag, "MTR 认证地址：" + url);
				if (form != null && url != null && url.toLowerCase().startsWith("http")) {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// All posted values are constants; no field values from the parsed form are
					// sent.
					params.add(new BasicNameValuePair("so_step", "40"));
					params.add(new BasicNameValuePair("so_planid", "28"));
					params.add(new BasicNameValuePair("so_agree", "on"));
					params.add(new BasicNameValuePair("so_secure", "on"));
					params.add(new BasicNameValuePair("so_is8021x", ""));
					params.add(new BasicNameValuePair("so_fail", ""));
					params.add(new BasicNameValuePair("renewSess", "null"));
					// Sends the cookie gathered by the probe request. The reply is only logged,
					// and reachability alone decides between 1005 and 2024.
					response = httpClient.post(url, params, httpClient.cookie, false, 0);
					Logger.e(logTag, "登录结果：" + response);
					// 检测网络是否通了
					HttpRequester httpRequester = new HttpRequester();
					if (httpRequester.checkNetworkAccess() > 0) {
						returnResult.clear();
						returnResult.put(1005, "连接成功");
					} else {
						returnResult.clear();
						returnResult.put(2024, "认证后网络不通，请重试");
					}
				} else {
					returnResult.clear();
					returnResult.put(2039, "获取认证地址失败");
				}
			}
		} else {
			returnResult.clear();
			returnResult.put(2039, "获取认证地址失败");
		}
		return returnResult;
	}
}
