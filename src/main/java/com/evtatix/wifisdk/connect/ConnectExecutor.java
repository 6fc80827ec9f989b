/*
 * Sends business-hotspot connects and disconnects through the ConnectManager singleton with apType
 * 2, either on a new thread or on the caller's thread.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

/**
 * 商业热点(apType 2)的连接和下线，与ConnectManager走同一流程
 */
class ConnectExecutor {

    /** 在新线程中连接 */
    void connectBusiness(final String userId, final SDK sdk, final Context context, final String ssid, final int apid) {
	// Each call starts its own thread, and results arrive through the SDK handler rather than as a
	// return value.
	new Thread(new Runnable() {
	    @Override
	    public void run() {
		connectBusinessSync(userId, sdk, context, ssid, apid);
	    }
	}).start();
    }

    /** 在调用者的线程中连接 */
    void connectBusinessSync(String userId, SDK sdk, Context context, String ssid, int apid) {
	// Blocks the caller until every portal attempt has run, since this connect does its network
	// work inline.
	ConnectManager.getInstance().connect(sdk, context, ssid, apid, 2);
    }

    void disconnectBusiness(final SDK sdk, final Context context, final String ssid, final int apid) {
	new Thread(new Runnable() {
	    @Override
	    public void run() {
		ConnectManager.getInstance().disconnect(sdk, context, ssid, apid);
	    }
	}).start();
    }
}
