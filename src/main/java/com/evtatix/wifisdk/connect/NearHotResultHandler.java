/*
 * Delivers the nearby-hotspot list produced by NearHotSearchTask on this handler's thread. Only
 * message 1 is handled: it passes the list to the callback when one is set, and clears the SDK's
 * nearHotRequesting flag even when no callback is set.
 */
package com.evtatix.wifisdk.connect;

import android.os.Handler;
import android.os.Message;

import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdk.GetNearHotCallBack;

import java.util.List;

class NearHotResultHandler extends Handler {

    final NearHotSearchTask owner;
    private final GetNearHotCallBack callback;

    NearHotResultHandler(NearHotSearchTask owner, GetNearHotCallBack callback) {
	this.owner = owner;
	this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
	switch (msg.what) {
	case 1:
	    List<Ap> aps = (List<Ap>) msg.obj;
	    if (callback != null) {
		callback.getNearHotSuccess(aps);
	    }
	    owner.sdk.nearHotRequesting = false;
	    break;
	}
	super.handleMessage(msg);
    }
}
