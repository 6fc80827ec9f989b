/*
 * Fetches nearby hotspots for the given access points and coordinates on a worker thread, and
 * hands the result to NearHotResultHandler as message 1. The handler is created in the constructor
 * with Handler's no-argument constructor, so it binds to the Looper of the constructing thread,
 * and that thread must have one.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evtatix.wifisdk.controller.HotspotController;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdk.GetNearHotCallBack;

import java.util.List;

class NearHotSearchTask implements Runnable {

    final SDK sdk;

    private final Context context;
    private final List aps;
    private final double latitude;
    private final double longitude;
    private Handler handler;

    NearHotSearchTask(SDK sdk, Context context, List aps, double latitude, double longitude, GetNearHotCallBack getNearHotCallBack) {
	this.sdk = sdk;
	this.context = context;
	this.aps = aps;
	this.latitude = latitude;
	this.longitude = longitude;
	this.handler = new NearHotResultHandler(this, getNearHotCallBack);
    }

    @Override
    public void run() {
	// 获取附近热点
	synchronized (HotspotController.class) {
	    // 获取数据
	    HotspotController hotspotController = new HotspotController();
	    List<Ap> aps = hotspotController.getNearHotspots(context, this.aps, latitude, longitude);
	    // 发送数据
	    Message msg = handler.obtainMessage();
	    // what = 1 is the only code NearHotResultHandler acts on; obj is whatever getNearHotspots
	    // returns, which the handler passes on unchecked.
	    msg.what = 1;
	    msg.obj = aps;
	    handler.sendMessage(msg);
	}
    }
}
