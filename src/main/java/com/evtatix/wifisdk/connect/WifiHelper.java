/*
 * Reads the SSID of the active Wi-Fi connection and strips the double quotes Android puts around
 * names, returning null when no connection info is available.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiHelper {

	/**
	 * 当前连接的热点名，去掉引号
	 */
	public static String getCurrentSsid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		if (info == null || info.getSSID() == null) {
			return null;
		}
		return info.getSSID().replace("\"", "");
	}
}
