/*
 * Binds a partner member. login posts partnerUserId and partnerKey and, on status 1, stores the
 * returned userId and token. The runnable then also saves the member id and key for
 * BindStateTask's later re-login and posts BIND_SUCCESS. Otherwise it posts BIND_FAIL with the
 * server's status and message.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.HashMap;
import java.util.Map;

class MemberBindTask implements Runnable {

    final SDK sdk;
    private final Context context;
    private final String memberId;
    private final String appKey;

    MemberBindTask(SDK sdk, Context context, String memberId, String appKey) {
	this.sdk = sdk;
	this.context = context;
	this.memberId = memberId;
	this.appKey = appKey;
    }

    /** 用partnerUserId和partnerKey登录，成功时保存userId和token */
    static SDKServiceData login(Context context, String memberId, String appKey) {
	Map<String, Object> data = new HashMap<String, Object>();
	data.put("partnerUserId", memberId);
	data.put("partnerKey", appKey);
	SDKServiceData result = new ServerApi().getUserLogin(JsonUtils.toJson(data));
	if (result != null && result.getStatus() == 1) {
	    WiFiinPreferences.setPreferenceInt(context, "KEY_USERID", result.getUserId());
	    WiFiinPreferences.setPreferenceString(context, "STRING_TOKEN", result.getToken());
	}
	return result;
    }

    @Override
    public void run() {
	SDKServiceData result = login(context, memberId, appKey);
	if (result != null && result.getStatus() == 1) {
	    // Credentials are saved only after a successful login, so a failed bind keeps the earlier
	    // ones.
	    WiFiinPreferences.setPreferenceString(context, "sdkpartneruserid", memberId);
	    WiFiinPreferences.setPreferenceString(context, "sdkpartnerkey", appKey);
	    sdk.handler.sendEmptyMessage(MainHandler.BIND_SUCCESS);
	} else {
	    // 没有返回时按status 0处理
	    int code = result == null ? 0 : result.getStatus();
	    String msg = result == null ? "绑定失败" : result.getMsg();
	    sdk.handler.obtainMessage(MainHandler.BIND_FAIL, code, 0, msg).sendToTarget();
	}
    }
}
