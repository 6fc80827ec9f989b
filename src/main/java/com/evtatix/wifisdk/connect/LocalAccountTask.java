/*
 * Runs the SDK's local account update, then clears sdk.localAccountUpdating once the update
 * returns.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

class LocalAccountTask implements Runnable {

    final SDK sdk;
    private final Context context;

    LocalAccountTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	sdk.updateLocalAccounts(context);
	sdk.localAccountUpdating = false;
    }
}
