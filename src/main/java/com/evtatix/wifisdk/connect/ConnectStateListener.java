/*
 * Heartbeat task: while the SDK is marked connected, it sends the user data with the current apid,
 * and on a null or non-1 reply calls sdk.retryHeartbeat with 1.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;

import java.util.Map;

/**
 * 连接期间的心跳，心跳失败时开始重试
 */
class ConnectStateListener implements Runnable {

    final SDK sdk;

    ConnectStateListener(SDK sdk) {
	this.sdk = sdk;
    }

    @Override
    public void run() {
	if (sdk.connected) {
	    SDKServiceData result = new ServerApi().sendHeart(heartData(sdk, sdk.appContext));
	    if (result == null || result.getStatus() != 1) {
		sdk.retryHeartbeat(sdk.appContext, 1);
	    }
	}
    }

    /**
     * Shared with RetryConnectTask so that retries send the same payload.
     */
    static String heartData(SDK sdk, Context context) {
	Map<String, Object> data = CellInfoUtils.getUserData(context);
	data.put("apid", sdk.apid);
	return JsonUtils.toJson(data);
    }
}
