/*
 * Handler bound to the main looper that turns worker-thread messages into SDK callbacks. Bind
 * results go to memberBindCallback when one is set, connect results go to the SDK's handlers with
 * the app context, and disconnect results go to its notify methods.
 */
package com.evtatix.wifisdk.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evtatix.wifisdk.entity.Ap;

/**
 * 把绑定、连接、下线的结果切换到主线程回调给宿主
 */
class MainHandler extends Handler {

    static final int BIND_SUCCESS = 1;
    static final int BIND_FAIL = 2;
    static final int CONNECT_SUCCESS = 3;
    static final int CONNECT_FAIL = 4;
    static final int DISCONNECT_SUCCESS = 5;
    static final int DISCONNECT_FAIL = 6;

    final SDK sdk;

    MainHandler(SDK sdk) {
	super(Looper.getMainLooper());
	this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
	switch (msg.what) {
	case BIND_SUCCESS:
	    if (sdk.memberBindCallback != null) {
		sdk.memberBindCallback.onSuccess();
	    }
	    break;
	case BIND_FAIL:
	    if (sdk.memberBindCallback != null) {
		// For failures, arg1 carries the code and obj the message string.
		sdk.memberBindCallback.onFail(msg.arg1, (String) msg.obj);
	    }
	    break;
	case CONNECT_SUCCESS:
	    Ap ap = (Ap) msg.obj;
	    // obj must be the Ap posted by ConnectManager, whose ssid, apid and apType are passed on.
	    sdk.handleConnectSuccess(sdk.appContext, ap.getSsid(), ap.getApid(), ap.getApType(), true, false);
	    break;
	case CONNECT_FAIL:
	    sdk.notifyConnectError(sdk.appContext, msg.arg1, (String) msg.obj);
	    break;
	case DISCONNECT_SUCCESS:
	    sdk.notifyDisconnectSuccess();
	    break;
	case DISCONNECT_FAIL:
	    sdk.notifyDisconnectError();
	    break;
	}
	super.handleMessage(msg);
    }
}
