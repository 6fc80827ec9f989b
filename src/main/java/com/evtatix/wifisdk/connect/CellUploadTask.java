/*
 * Adds the SDK's current apid and ssid, plus the cell id, cell info and type given at
 * construction, to the user data and posts it as JSON to the access-point upload endpoint.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.sdknet.ServerApi;

import java.util.Map;

/**
 * 上传当前热点的基站信息
 */
class CellUploadTask implements Runnable {

    final SDK sdk;
    private final Context context;
    private final int cellId;
    private final String cellInfo;
    private final int type;

    CellUploadTask(SDK sdk, Context context, int cellId, String cellInfo, int type) {
	this.sdk = sdk;
	this.context = context;
	this.cellId = cellId;
	this.cellInfo = cellInfo;
	this.type = type;
    }

    @Override
    public void run() {
	Map<String, Object> data = CellInfoUtils.getUserData(context);
	// apid and ssid are read from the SDK when the task runs, not when it is built.
	data.put("apid", sdk.apid);
	data.put("ssid", sdk.ssid);
	data.put("cellId", cellId);
	data.put("cellInfo", cellInfo);
	data.put("type", type);
	new ServerApi().upLoadApInfo(JsonUtils.toJson(data));
    }
}
