/*
 * Wraps three server calls about hotspots, each built on the common user data. The list sync sends
 * the stored version and persists the reply, the time and the new version only on status 1, so a
 * failed call keeps the previous local copy. The nearby lookup adds location and candidate access
 * points and falls back to an empty list.
 */
package com.evtatix.wifisdk.controller;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdkEntity.ApListServerData;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdkEntity.ShareWifiServerData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 热点列表的同步和查询
 */
public class HotspotController {

    /**
     * 从服务器取热点列表保存到本地（供ApiHelper.getAp查询），并记下更新时间和版本
     */
    public boolean updateAccounts(Context context) {
        Map<String, Object> data = CellInfoUtils.getUserData(context);
        data.put("version", WiFiinPreferences.getPreferenceString(context, "localVersion"));
        ApListServerData apList = new ServerApi().getApList(JsonUtils.toJson(data));
        if (apList == null || apList.getStatus() != 1) {
            return false;
        }
        WiFiinPreferences.setPreferenceString(context, "localApList", JsonUtils.toJson(apList));
        WiFiinPreferences.setPreferenceLong(context, "KEY_UPDATE_LAST_TIME", System.currentTimeMillis());
        // The version is written after the list, so the version AccountSyncTask later compares
        // belongs to the saved list.
        WiFiinPreferences.setPreferenceString(context, "localVersion", apList.getVersion());
        return true;
    }

    /**
     * 传入的热点中服务器支持的热点，失败时为空列表
     */
    public List<Ap> getNearHotspots(Context context, List aps, double latitude, double longitude) {
        Map<String, Object> data = CellInfoUtils.getUserData(context);
        data.put("latitude", latitude);
        data.put("longitude", longitude);
        // aps is an untyped list, serialized as given under apList.
        data.put("apList", aps);
        ShareWifiServerData result = new ServerApi().getNearHotDetail(JsonUtils.toJson(data));
        if (result != null && result.getStatus() == 1) {
            return result.getApList();
        }
        return new ArrayList<Ap>();
    }

    /**
     * 上报热点位置信息
     */
    public SDKServiceData uploadApLocation(String apJson) {
        // apJson is passed on without the user data added.
        return new ServerApi().upLoadApInfo(apJson);
    }
}
