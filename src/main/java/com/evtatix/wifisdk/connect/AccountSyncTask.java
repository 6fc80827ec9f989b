/*
 * Sends the stored list version with the user data to the account-update endpoint. When the reply
 * has status 1 and a non-null version different from the local one, it refreshes the local hotspot
 * list through HotspotController; any other reply leaves local data untouched.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.controller.HotspotController;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.Map;

/**
 * 服务器上的热点列表版本与本地不同时，重新同步本地热点
 */
class AccountSyncTask implements Runnable {

    final SDK sdk;
    private final Context context;

    AccountSyncTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	String localVersion = WiFiinPreferences.getPreferenceString(context, "localVersion");
	Map<String, Object> data = CellInfoUtils.getUserData(context);
	// A null local version is still sent, and then any non-null server version counts as
	// different.
	data.put("version", localVersion);
	SDKServiceData result = new ServerApi().getAccountUpdate(JsonUtils.toJson(data));
	if (result != null && result.getStatus() == 1 && result.getVersion() != null
		&& !result.getVersion().equals(localVersion)) {
	    new HotspotController().updateAccounts(context);
	}
    }
}
