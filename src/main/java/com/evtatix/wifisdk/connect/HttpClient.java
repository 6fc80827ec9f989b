/*
 * Sends GET and form POST requests with HttpURLConnection while remembering the last requested URL
 * and a cookie string that builds up across calls on the same instance. Redirects are handled by
 * hand: automatic following is off, and a 3xx carrying Location is resolved against the request
 * URL and fetched again as a GET with the merged cookies, up to five hops. Any exception is logged
 * and gives a null body.
 */
package com.evtatix.wifisdk.connect;

import com.evtatix.wifisdk.tools.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * portal认证用的请求：记录最后的地址和收到的cookie，需要时自己跟随跳转
 */
public class HttpClient {
	private static final String tag = "HttpClient";
	private static final int MAX_REDIRECTS = 5;

	/**
	 * Set at the start of every request, so after redirects it holds the last URL tried.
	 */
	public String currentUrl;
	public String cookie;

	public String get(String url, String cookie, boolean followRedirects, int depth) {
		return request(url, null, cookie, followRedirects, depth);
	}

	public String post(String url, List<NameValuePair> params, String cookie,
			boolean followRedirects, int depth) {
		return request(url, params, cookie, followRedirects, depth);
	}

	private String request(String url, List<NameValuePair> params, String cookie,
			boolean followRedirects, int depth) {
		HttpURLConnection conn = null;
		try {
			currentUrl = url;
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setInstanceFollowRedirects(false);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (cookie != null) {
				conn.setRequestProperty("Cookie", cookie);
			}
			if (params != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(URLEncodedUtils.format(params, "UTF-8").getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			keepCookies(conn);
			String location = conn.getHeaderField("Location");
			// Example: a 302 at depth 4 is followed at depth 5, where a further redirect is
			// returned as a body instead; a redirected POST is re-sent as a GET without its
			// parameters.
			if (followRedirects && code / 100 == 3 && location != null && depth < MAX_REDIRECTS) {
				return get(PortalUtils.resolveUrl(location, url), this.cookie, true, depth + 1);
			}
			String type = conn.getContentType();
			// The charset is everything after charset= in Content-Type; without it the body is
			// decoded as UTF-8.
			String charset = type != null && type.contains("charset=")
					? type.substring(type.indexOf("charset=") + 8) : "UTF-8";
			InputStream in = conn.getInputStream();
			String body = new String(in.readAllBytes(), charset);
			in.close();
			return body;
		} catch (Exception e) {
			Log.e(tag, url + " " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// 收到的cookie合并到cookie中，同名的取新值
	private void keepCookies(HttpURLConnection conn) {
		Map<String, String> jar = new LinkedHashMap<String, String>();
		// Existing cookies are split back into pairs keyed by name, so a new Set-Cookie value
		// replaces the old one in place; the empty name from a null cookie is removed below.
		for (String pair : (this.cookie == null ? "" : this.cookie).split("; ")) {
			jar.put(pair.split("=")[0], pair);
		}
		// Index 0 is the status line, whose key is null, so scanning starts at 1 and stops at the
		// first missing key.
		for (int i = 1; conn.getHeaderFieldKey(i) != null; i++) {
			if (conn.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
				// Only the name=value part before the first semicolon is kept, so attributes such
				// as Path are dropped.
				String pair = conn.getHeaderField(i).split(";")[0].trim();
				jar.put(pair.split("=")[0], pair);
			}
		}
		jar.remove("");
		this.cookie = jar.isEmpty() ? null : String.join("; ", jar.values());
	}
}
