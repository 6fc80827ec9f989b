/*
 * Uploads pending events at once, with the user id (default 0), token and partner key read from
 * preferences through sdk.appContext, while EventManager receives the context passed to the
 * constructor.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.event.EventManager;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

class EventReportTask implements Runnable{

    final SDK sdk;
    private final Context context;

    EventReportTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {

	int userId = WiFiinPreferences.getPreferenceInt(sdk.appContext, "KEY_USERID", 0);
	String token = WiFiinPreferences.getPreferenceString(sdk.appContext, "STRING_TOKEN");
	String accountId = WiFiinPreferences.getPreferenceString(sdk.appContext, "sdkpartnerkey");
	EventManager.uploadEvents(context, userId, token, accountId);
    }
}
