package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.HashMap;
import java.util.Map;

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
	Map<String, Object> data = new HashMap<String, Object>();
	data.put("partnerUserId", WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"));
	data.put("partnerKey", WiFiinPreferences.getPreferenceString(context, "sdkpartnerkey"));
	SDKServiceData result = new ServerApi().getUserLogin(JsonUtils.toJson(data));
	if (result != null && result.getStatus() == 1) {
	    WiFiinPreferences.setPreferenceInt(context, "KEY_USERID", result.getUserId());
	    WiFiinPreferences.setPreferenceString(context, "STRING_TOKEN", result.getToken());
	}
    }
}
