/*
 * Collects nearby Wi-Fi from the SDK and, when the list is non-null, posts it with the user data;
 * a status 1 reply records the current time as neighboringUploadTime. The SDK's
 * neighboringUploading flag is cleared at the end whether the list was null or the upload failed.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.entity.ShareWifiResult;
import com.evtatix.wifisdk.sdkEntity.NeighboringWiFi;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.List;
import java.util.Map;

/**
 * 上传附近的热点，成功后记下上传时间
 */
class NeighboringUploadTask implements Runnable {

    final SDK sdk;
    private final Context context;

    NeighboringUploadTask(SDK sdk, Context context) {
	this.sdk = sdk;
	this.context = context;
    }

    @Override
    public void run() {
	List<NeighboringWiFi> wifiList = sdk.getNeighboringWifiInfo(context);
	if (wifiList != null) {
	    Map<String, Object> data = CellInfoUtils.getUserData(context);
	    data.put("wifiList", wifiList);
	    ShareWifiResult result = new ServerApi().shareWifi(JsonUtils.toJson(data));
	    if (result != null && result.getStatus() == 1) {
		WiFiinPreferences.setPreferenceLong(context, "neighboringUploadTime", System.currentTimeMillis());
	    }
	}
	sdk.neighboringUploading = false;
    }
}
