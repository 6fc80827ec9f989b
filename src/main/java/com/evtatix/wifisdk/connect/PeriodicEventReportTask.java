/*
 * Uploads events only after the stored next-upload time has passed, and then stores a new
 * next-upload time. The schedule lives in the SwitchClass read through ApiHelper, so it must be
 * saved back for the next run to see it.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.event.EventManager;
import com.evtatix.wifisdk.sdkEntity.SwitchClass;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

/**
 * 当本地事件数据过期时，上报事件
 */
class PeriodicEventReportTask implements Runnable {

    final SDK sdk;
    private final Context context;

    PeriodicEventReportTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	// 获取下次事件上报时间
	SwitchClass sc = ApiHelper.getSwitchClass(sdk.appContext);
	// 数据过期则上报
	if (sc.getEventNextUploadTime() < System.currentTimeMillis()) {

	    int userId = WiFiinPreferences.getPreferenceInt(sdk.appContext, "KEY_USERID", 0);
	    String token = WiFiinPreferences.getPreferenceString(sdk.appContext, "STRING_TOKEN");
	    String accountId = WiFiinPreferences.getPreferenceString(sdk.appContext, "sdkpartnerkey");
	    EventManager.uploadEvents(context, userId, token, accountId);

	    // 计算下次上报时间
	    int perUploadTime = sc.getEventReportPeriod();
	    // The report period is taken as seconds; a period of 3600 sets the next upload to now plus
	    // 3,600,000 ms.
	    sc.setEventNextUploadTime(System.currentTimeMillis() + perUploadTime * 1000);
	    ApiHelper.saveSwitchClass(sdk.appContext, sc);
	}
	// apInfoUploading is cleared whether or not an upload took place on this run.
	sdk.apInfoUploading = false;
    }
}
