/*
 * Retries the heartbeat, sleeping time seconds before each attempt and doubling the wait after
 * each failure until it passes 60. Starting at 1, it tries after 1, 2, 4, 8, 16 and 32 seconds,
 * six attempts in all, and an interrupt ends it silently.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.Log;

/**
 * 心跳重试：等待time秒后再发心跳，每次等待时间加倍，超过60秒不再重试
 */
class RetryConnectTask implements Runnable {

    final SDK sdk;
    private final Context context;
    private int time;

    RetryConnectTask(SDK sdk, Context context, int time) {
	this.sdk = sdk;
	this.context = context;
	this.time = time;
    }

    @Override
    public void run() {
	while (time <= 60) {
	    try {
		Thread.sleep(time * 1000L);
	    } catch (InterruptedException e) {
		return;
	    }
	    SDKServiceData result = new ServerApi().sendHeart(ConnectStateListener.heartData(sdk, context));
	    if (result != null && result.getStatus() == 1) {
		Log.i(sdk.logTag, "重试心跳成功");
		return;
	    }
	    time *= 2;
	}
    }
}
