/*
 * Reports the location of the currently connected access point to the server, then works through a
 * local encrypted backlog of earlier reports. run reads the connected BSSID and builds one record
 * from the constructor's location fields, the SDK's connected flag and apid, and the stored user
 * id and token, then uploads it. If that upload succeeds, cached records are resent in order until
 * one fails, and the unsent rest is written back. If it fails, the new record is added to the
 * cache for a later run.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.Constants;
import com.evtatix.wifisdk.common.DeviceInfo;
import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.StringCache;
import com.evtatix.wifisdk.controller.HotspotController;
import com.evtatix.wifisdk.sdkEntity.ApLocationInfo;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.tools.Log;

import java.util.ArrayList;
import java.util.List;

class ApLocationUploader implements Runnable{

    final SDK sdk;
    private final Context context;
    private final String latitude;
    private final String longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNumber;
    private final int geoSupplier;

    ApLocationUploader(SDK sdk, Context context, String latitude, String longitude, String province, String city,
	    String district, String street, String streetNumber, int geoSupplier) {
	this.sdk = sdk;
	this.context = context;
	this.latitude = latitude;
	this.longitude = longitude;
	this.province = province;
	this.city = city;
	this.district = district;
	this.street = street;
	this.streetNumber = streetNumber;
	this.geoSupplier = geoSupplier;
    }

    @Override
    public void run() {

	String bssid = null;
	WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	WifiInfo wifiInfo = wm.getConnectionInfo();
	if (wifiInfo != null && wifiInfo.getBSSID() != null) {
	    // The BSSID is normalized by removing colons and lowercasing, so "AA:BB:CC:DD:EE:FF"
	    // becomes "aabbccddeeff"; nothing is reported when there is no connection info or no
	    // BSSID.
	    bssid = wifiInfo.getBSSID().replace(":", "").toLowerCase();
	    if (bssid != null) {
		// 当前连接热点的位置信息
		ApLocationInfo apLocaInfo = new ApLocationInfo();
		apLocaInfo.setMac(bssid);
		apLocaInfo.setConnected(sdk.connected ? 1 : 0);
		apLocaInfo.setTime(DeviceInfo.getCurrentTime());
		apLocaInfo.setApid(sdk.apid);
		apLocaInfo.setUserId(CellInfoUtils.getUserId(context));
		apLocaInfo.setToken(CellInfoUtils.getToken(context));
		apLocaInfo.setLatitude(latitude);
		apLocaInfo.setLongitude(longitude);
		apLocaInfo.setProvince(province);
		apLocaInfo.setCity(city);
		apLocaInfo.setDistrict(district);
		apLocaInfo.setStreet(street);
		apLocaInfo.setStreetNumber(streetNumber + "");
		apLocaInfo.setGeoSupplier(geoSupplier);
		apLocaInfo.setClientVersion("2.6.4");
		apLocaInfo.setOs(0);
		// Reason is set to 0 only when apid lies outside [1000000, 2000000); for an apid inside
		// that range the field keeps whatever ApLocationInfo holds by default.
		if (sdk.apid < 1000000 || sdk.apid >= 2000000) {
			apLocaInfo.setReason(0);
		}
		String apJson = JsonUtils.toJson(apLocaInfo);
		Log.e(sdk.logTag, "上报热点位置信息:" + apJson);
		HotspotController hotspotController = new HotspotController();
		SDKServiceData sdkServiceData = hotspotController
			.uploadApLocation(apJson);

		// 本地缓存的待上报热点信息
		StringCache apInfoCache = new StringCache(context,
			Constants.AP_INFO_CACHE);
		// The cache keeps one entry under "Apinfo": an encrypted JSON array of JSON strings, each
		// an earlier report that failed to upload; a missing or empty entry means there is no
		// backlog.
		String str = apInfoCache.get("Apinfo");
		List<String> apList = null;
		if (str != null && !"".equals(str)) {
		    // 解密
		    str = ApiHelper.decrypt(str, false);
		    apList = JsonUtils.fromJson(str, List.class);
		}
		// Status 1 counts as success for the current upload, and only then is the backlog
		// replayed; a null response or any other status takes the caching branch.
		if (sdkServiceData != null && sdkServiceData.getStatus() == 1) {
		    if (apList != null && apList.size() > 0) {
			int i = 0;
			for (; i < apList.size(); i++) {
			    String apInfo = apList.get(i);
			    ApLocationInfo apLocInfo = JsonUtils
				    .fromJson(apInfo, ApLocationInfo.class);
			    // Token and user id are read again from current storage before resending, so each
			    // cached record goes out with the present credentials instead of those saved with
			    // it.
			    apLocInfo.setToken(CellInfoUtils.getToken(context));
			    apLocInfo.setUserId(CellInfoUtils.getUserId(context));
			    Log.e(sdk.logTag, "上报热点信息" + i + "result:"
				    + apInfo);
			    SDKServiceData temp = hotspotController
				    .uploadApLocation(JsonUtils.toJson(apLocInfo));
			    if (temp == null || temp.getStatus() != 1) {
				break;
			    }
			}
			// i is the index of the first record not confirmed. With 3 cached records and the
			// second failing, i is 1, and records 1 and 2 are kept. If all succeed, the sublist is
			// empty and an empty array is stored.
			List<String> unsent = apList.subList(i, apList
				.size());
			// 加密
			String encStr = ApiHelper.encrypt(JsonUtils
				.toJson(unsent), false);
			apInfoCache.put("Apinfo",
				encStr);
		    }
		} else {
		    // On failure the new record is appended to the existing backlog, or starts a new
		    // one-element list when there is none; nothing limits how long the list grows.
		    if (apList != null && apList.size() > 0) {
			apList.add(apJson);
			// 加密
			String encStr = ApiHelper.encrypt(JsonUtils
				.toJson(apList), false);
			apInfoCache.put("Apinfo", encStr);
		    } else {
			List<String> temp = new ArrayList<String>();
			temp.add(apJson);
			// 加密
			String encStr = ApiHelper.encrypt(JsonUtils.toJson(temp),
				false);
			apInfoCache.put("Apinfo", encStr);
		    }
		}
	    }
	}

    }

}
