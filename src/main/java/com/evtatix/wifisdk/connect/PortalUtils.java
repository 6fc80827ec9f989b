/*
 * HTML and URL helpers for portal pages: they resolve relative links, find a meta-refresh or
 * script location redirect, and read a named form's action and input values.
 */
package com.evtatix.wifisdk.connect;

import com.evtatix.wifisdk.connect.operate.HtmlForm;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PortalUtils {
	/**
	 * Unanchored, so find also matches window.location or window.location.href assignments and
	 * captures the quoted target.
	 */
	private static final Pattern SCRIPT_LOCATION = Pattern
			.compile("location(?:\\.href)?\\s*=\\s*[\"']([^\"']+)[\"']");

	/**
	 * 把相对地址转成以base为准的完整地址；空地址原样返回
	 */
	public static String resolveUrl(String url, String base) {
		if (url == null || url.length() == 0 || base == null) {
			return url;
		}
		try {
			return new URL(new URL(base), url.trim()).toString();
		} catch (Exception e) {
			return url;
		}
	}

	/**
	 * 页面中META refresh或脚本location跳转的地址，没有时返回null
	 */
	public static String extractRedirectUrl(String currentUrl, String html) {
		if (html == null) {
			return null;
		}
		Document doc = Jsoup.parse(html);
		for (Element meta : doc.select("meta[http-equiv]")) {
			String content = meta.attr("content");
			int index = content.toLowerCase().indexOf("url=");
			// Example: content "0; URL='/x'" yields /x once the quotes are stripped, resolved
			// against currentUrl.
			if (meta.attr("http-equiv").equalsIgnoreCase("refresh") && index != -1) {
				return resolveUrl(content.substring(index + 4).replaceAll("[\"']", ""), currentUrl);
			}
		}
		// All script contents are joined, and only the first location assignment is used.
		Matcher matcher = SCRIPT_LOCATION.matcher(doc.select("script").html());
		return matcher.find() ? resolveUrl(matcher.group(1), currentUrl) : null;
	}

	/**
	 * 解析指定name的表单，没有时返回空表单
	 */
	public static HtmlForm parseForm(String html, String name) {
		Element form = Jsoup.parse(html == null ? "" : html).selectFirst("form[name=" + name + "]");
		if (form == null) {
			return new HtmlForm(null);
		}
		HtmlForm htmlForm = new HtmlForm(form.attr("action"));
		for (Element input : form.select("input[name]")) {
			// Fields keep document order; a repeated name keeps its first position but takes the
			// last value.
			htmlForm.getFields().put(input.attr("name"), input.attr("value"));
		}
		return htmlForm;
	}
}
