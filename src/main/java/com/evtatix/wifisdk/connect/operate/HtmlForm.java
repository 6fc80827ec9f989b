/*
 * Holds a form's action, null when no form was found, and a mutable map of field names to values
 * kept in insertion order.
 */
package com.evtatix.wifisdk.connect.operate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面中的表单：提交地址和按顺序的字段
 */
public class HtmlForm {
	private String action;
	private Map<String, String> fields = new LinkedHashMap<String, String>();

	public HtmlForm(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	public Map<String, String> getFields() {
		return fields;
	}
}
