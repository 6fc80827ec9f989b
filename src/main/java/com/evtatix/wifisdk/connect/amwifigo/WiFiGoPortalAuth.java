/*
 * Logs in to a captive portal and reports the outcome as a map with one code-to-message entry.
 * authenticate first requests a public page. If the response already shows that page, the device
 * counts as online. Otherwise it follows a META refresh or a jump URL built from the last form
 * input, posts the login form, loads the welcome page named by the login response's refresh tag,
 * and checks connectivity. logout requests two portal pages. HttpClient's cookie and currentUrl
 * carry the session from one request to the next, so the steps must run in order on the same
 * instance.
 */
package com.evtatix.wifisdk.connect.amwifigo;

import android.content.Context;

import com.evtatix.wifisdk.connect.HttpClient;
import com.evtatix.wifisdk.connect.PortalAuth;
import com.evtatix.wifisdk.sdkEntity.ClientAccount;
import com.evtatix.wifisdk.sdknet.HttpRequester;
import com.evtatix.wifisdk.tools.Log;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WiFiGoPortalAuth implements PortalAuth {

    private String tag = "WiFiGoAuthentiction";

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
	    List<ClientAccount> clientAccount) {

	// 初始化认证数据
	Map<Integer, String> connectionResult = new HashMap<Integer, String>();

	// 第一步：获取页面地址并验证是否可以上网
	String urlResult = httpClient.get("http://www.baidu.com", null, true,
		0); // 请求百度

	if (urlResult != null) {
	    // Any of these markers in the response means the probe reached the real page rather than a
	    // portal login, so success is returned at once and AuthAccountId is reset to 0.
	    if (urlResult.contains("m.baidu.com")
		    || urlResult.contains("m.baidu.com/news")
		    || urlResult.contains("百度")
		    || urlResult.contains("news.baidu.com")) {
		// 已可上网，视为认证成功
		WiFiinPreferences.setPreferenceInt(context, "AuthAccountId", 0);
		connectionResult.put(1005, "连接成功");
		return connectionResult;
	    }

	    // 获取跳转URL
	    String redirectUrl = null;
	    // 判断页面是否用了META refresh跳转
	    String netRedirectUrl = extractRefreshUrl(urlResult);
	    // When a META refresh is present, its target is fetched and the jump URL is derived again
	    // from that page; if the fetch returns null, redirectUrl stays the refresh target itself.
	    if (netRedirectUrl != null) {
		redirectUrl = netRedirectUrl;
		urlResult = httpClient.get(netRedirectUrl,
			httpClient.cookie, true, 0);
		// 获取跳转URL
		if (urlResult != null) {
		    redirectUrl = extractJumpUrl(httpClient.currentUrl,
			    urlResult);
		}
	    } else {
		redirectUrl = extractJumpUrl(httpClient.currentUrl, urlResult);
	    }

	    // The response to the jump URL request is overwritten by the login result, so only the
	    // cookie and current URL it leaves in the client carry forward.
	    if (redirectUrl != null) {
		// 第二步：请求跳转URL
		urlResult = httpClient.get(redirectUrl, httpClient.cookie,
			true, 0);

		// 第三步：阿贝旺认证
		urlResult = loginArubaPortal(this.httpClient);
		if (urlResult != null) {
		    // 获取跳转URL
		    String redirectUrl2 = extractRefreshUrl(urlResult);
		    Log.i(tag, "解析到的欢迎页地址：" + redirectUrl2);
		    // 第四步：请求欢迎页
		    urlResult = httpClient.get(redirectUrl2,
			    httpClient.cookie, false, 0);
		    HttpRequester httpRequester = new HttpRequester();
		    // 第五步：验证认证后网络是否可用
		    if (httpRequester.checkNetworkAccess() > 0) {
			Log.i(tag, "认证后验证网络成功");
			connectionResult.clear();
			connectionResult.put(1005, "连接成功");
			return connectionResult;
		    } else {
			connectionResult.clear();
			connectionResult.put(2024, "认证后网络不通，请重试");
			return connectionResult;
		    }
		} else {
		    connectionResult.clear();
		    connectionResult.put(2022, "认证失败，请重试");
		    return connectionResult;
		}

	    } else {
		connectionResult.clear();
		connectionResult.put(2021, "获取认证数据失败");
		return connectionResult;
	    }
	} else {
	    connectionResult.clear();
	    connectionResult.put(2023, "portal获取失败");
	    return connectionResult;
	}
    }

    @Override
    public int logout(Context context) {
	// 第一步
	String html = httpClient.get("http://login.wifi.gov.mo/logout.php",
		httpClient.cookie, false, 0);

	// 获取跳转链接
	String redirectUrl = extractJumpUrl(httpClient.currentUrl, html);

	if (redirectUrl != null) {
	    Log.i(tag, "inputJumpUrl=" + redirectUrl);
	}

	// 第二步
	html = this.httpClient.get(
		"http://login.wifi.gov.mo/en/logout_success.php",
		this.httpClient.cookie, false, 0);

	if (html != null) {
	    return 1006;
	}

	return 2052;

    }

    /**
     * 阿贝旺认证
     * 
     * @param httpClient
     * @return
     */
    private String loginArubaPortal(HttpClient httpClient) {
	List<NameValuePair> paramList = new ArrayList<NameValuePair>();
	paramList
		.add(new BasicNameValuePair("user", "PORTAL_USER"));
	paramList.add(new BasicNameValuePair("password", "PORTAL_PASSWORD"));
	// Posts the user and password form fields with the current session cookie; the returned body
	// is the login result page, and a null result makes authenticate report 2022.
	return httpClient.post("http://securelogin.arubanetworks.com/cgi-bin/login",
		paramList, httpClient.cookie, false, 0);
    }

    /**
     * 解析META refresh跳转标签中的URL
     * 
     * @param html
     * @return
     */
    private String extractRefreshUrl(String html) {
	if (html != null && html.length() > 0) {
	    Document doc = Jsoup.parse(html);
	    Elements allPage = doc.select("META");
	    for (int i = 0, size = allPage.size(); i < size; i++) {
		Element e = allPage.get(i);
		String httpEquiv = e.attr("http-equiv");
		if (httpEquiv.equalsIgnoreCase("refresh")) {
		    String content = e.attr("content");
		    Log.i(tag, "content=" + content);
		    String url = "";
		    if (content.contains("http")) {
			url = content.substring(content.indexOf("http")); // 去除多余部分
		    }
		    Log.i(tag, "url=" + url);
		    return url;
		}
	    }
	}
	return null;
    }

    // 取最后一个input的value作为路径，拼接到当前URL的主机部分
    private String extractJumpUrl(String currentUrl, String content) {
	String jumpUrl = null;
	if (content == null) {
	    return jumpUrl;
	}
	Document doc = Jsoup.parse(content);
	Elements allInputEle = doc.select("input");
	if (allInputEle != null && allInputEle.size() > 0) {
	    String jumpPath = null;
	    Iterator<Element> it = allInputEle.iterator();
	    while (it.hasNext()) {
		Element e = it.next();
		// Each pass overwrites jumpPath, so only the last input's value survives; an input without
		// a value attribute gives an empty string.
		jumpPath = e.attr("value");
	    }

	    Log.i(tag, "jumpPath = " + jumpPath);
	    if (jumpPath != null && currentUrl != null
		    && currentUrl.startsWith("http")) {
		int index = currentUrl.indexOf("/", 9);
		if (index != -1) {
		    jumpUrl = currentUrl.substring(0, index) + jumpPath;

		    Log.i(tag, "jumpUrl = " + jumpUrl);
		}
	    }
	}
	return jumpUrl;

    }

}
