/*
 * Restores the SDK's connection fields from the saved link_SDK_status JSON when its ssid equals
 * the current network name; otherwise, including when the JSON fails to parse, the saved status is
 * erased. Nothing happens when no status is saved.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.Map;

/**
 * 设备仍连着保存的热点时恢复连接状态，否则清除保存的状态
 */
class WifiStateTask implements Runnable {

    final SDK sdk;
    private final Context context;

    WifiStateTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	String statusString = WiFiinPreferences.getPreferenceString(context, "link_SDK_status");
	if (statusString == null || statusString.length() <= 0) {
	    return;
	}
	Map<String, String> status = JsonUtils.parse(statusString);
	if (status != null && status.containsKey("ssid") && status.get("ssid").equals(sdk.getCurrentNetworkName(context))) {
	    sdk.ssid = status.get("ssid");
	    // apid and apType were saved as strings by ConnectManager, so they are parsed back here.
	    sdk.apid = Integer.valueOf(status.get("apid"));
	    sdk.apType = Integer.valueOf(status.get("apType"));
	    sdk.connected = true;
	} else {
	    WiFiinPreferences.setPreferenceString(context, "link_SDK_status", null);
	}
    }
}
