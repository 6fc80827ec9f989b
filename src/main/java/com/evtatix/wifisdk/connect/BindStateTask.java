/*
 * Logs in again with the partner user id and key saved by a successful bind, refreshing the stored
 * userId and token; no callback fires.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.tools.WiFiinPreferences;

/**
 * 用保存的帐号重新登录，刷新userId和token
 */
class BindStateTask implements Runnable {

    final SDK sdk;
    private final Context context;

    BindStateTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	MemberBindTask.login(context, WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"),
		WiFiinPreferences.getPreferenceString(context, "sdkpartnerkey"));
    }
}
