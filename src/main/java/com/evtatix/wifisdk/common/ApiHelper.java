/*
 * Provides static helpers for the SDK, built on the shared preferences store. encode and decode
 * convert strings to and from Base64, with optional gzip, and encrypt and decrypt simply delegate
 * to them. Other helpers read JSON-stored settings and the saved hotspot list, check binding,
 * derive a temporary apid and collect the last known location with a geocoded address. uploadEvent
 * stamps an event with the time, device source and app version, and saves it through EventManager
 * under the user id from CellInfoUtils; saveApInfo builds its data map and goes through that path.
 */
package com.evtatix.wifisdk.common;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;

import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.event.EventBean;
import com.evtatix.wifisdk.event.EventManager;
import com.evtatix.wifisdk.sdkEntity.Address;
import com.evtatix.wifisdk.sdkEntity.ApListServerData;
import com.evtatix.wifisdk.sdkEntity.SwitchClass;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ApiHelper {
    private static String tag = "ApiHelper";

    /**
     * 请求数据的传输编码：UTF-8文本的Base64，zip为true时先gzip
     */
    public static String encode(String data, boolean zip) {
        try {
            // Text is encoded as UTF-8, and decode turns it back with the same charset.
            byte[] bytes = data.getBytes("UTF-8");
            if (zip) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(bytes);
                // close must come before toByteArray, since it writes the last compressed block
                // and the gzip trailer; without it the output is cut short.
                gzip.close();
                bytes = out.toByteArray();
            }
            // NO_WRAP keeps the Base64 on one line, with no inserted line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.error(tag, e.toString());
            // Failures return "" instead of null, so encode callers do not get null, unlike
            // decode.
            return "";
        }
    }

    /**
     * encode的逆过程，数据不合法时返回null
     */
    public static String decode(String data, boolean zip) {
        try {
            // DEFAULT decoding also accepts text with line breaks, so it reads what encode wrote
            // with NO_WRAP.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            if (zip) {
                InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Decompressed bytes are copied in 4096-byte chunks until read reports the end of
                // the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                bytes = out.toByteArray();
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            return null;
        }
    }

    /**
     * 本地缓存的加密，与encode相同
     */
    public static String encrypt(String data, boolean zip) {
        // Cached values are only Base64 text, gzipped when zip is true; decrypt must be called
        // with the same zip flag used here.
        return encode(data, zip);
    }

    public static String decrypt(String data, boolean zip) {
        return decode(data, zip);
    }

    /**
     * partnerUserId非空、与保存的一致且已保存userId时为已绑定
     */
    public static boolean isBound(Context context, String partnerUserId) {
        // All three checks must pass, and they short-circuit: a null or empty id returns false
        // before preferences are read, and a stored user id of 0 means no user.
        return partnerUserId != null && partnerUserId.length() > 0
                && partnerUserId.equals(WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"))
                && CellInfoUtils.getUserId(context) > 0;
    }

    /**
     * 从本地热点列表（HotspotController.updateAccounts保存）中取该ssid的热点，没有时返回null
     */
    public static Ap getAp(Context context, String ssid) {
        ApListServerData data = JsonUtils.fromJson(
                WiFiinPreferences.getPreferenceString(context, "localApList"), ApListServerData.class);
        // A null parse result or a null list is treated the same as no match.
        if (data != null && data.getApList() != null) {
            for (Ap ap : data.getApList()) {
                // Returns the first hotspot whose SSID matches exactly, case-sensitive; hotspots
                // with a null SSID are skipped, and a null ssid argument never matches.
                if (ap.getSsid() != null && ap.getSsid().equals(ssid)) {
                    return ap;
                }
            }
        }
        return null;
    }

    /**
     * 由ssid算出的临时apid，在[1000000, 2000000)之间
     */
    public static int getApid(String ssid) {
        // The mask clears the sign bit so negative hash codes still give a result in range; for
        // example, "a" hashes to 97, which gives 1000097. Different SSIDs can share an apid, and a
        // null ssid throws.
        return 1000000 + (ssid.hashCode() & 0x7fffffff) % 1000000;
    }

    /**
     * 设备最后的位置及地址，取不到的项为空，不返回null
     */
    public static Address getAddress(Context context) {
        Address address = new Address();
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only last known fixes are used and no new fix is requested, so the position may be
            // old; GPS is tried first, then the network provider.
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                return address;
            }
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
            // Without a geocoder, only the coordinates are filled in.
            if (!Geocoder.isPresent()) {
                return address;
            }
            List<android.location.Address> results = new Geocoder(context).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (results != null && results.size() > 0) {
                android.location.Address result = results.get(0);
                // Only non-null parts are copied, so missing parts keep whatever Address holds by
                // default.
                if (result.getAdminArea() != null) address.setProvince(result.getAdminArea());
                if (result.getLocality() != null) address.setCity(result.getLocality());
                if (result.getSubLocality() != null) address.setDistrict(result.getSubLocality());
                if (result.getThoroughfare() != null) address.setStreet(result.getThoroughfare());
                if (result.getSubThoroughfare() != null) address.setStreetNumber(result.getSubThoroughfare());
            }
        } catch (Exception e) {
            // Exceptions such as SecurityException or a geocoder IOException are logged, and the
            // address returns with whatever was set before the failure, for example coordinates
            // without a province.
            Logger.error(tag, e.toString());
        }
        return address;
    }

    /**
     * 保存的开关设置，没有时为新的SwitchClass
     */
    public static SwitchClass getSwitchClass(Context context) {
        SwitchClass sc = JsonUtils.fromJson(
                WiFiinPreferences.getPreferenceString(context, "switchClass"), SwitchClass.class);
        // A null parse result, for example when nothing is stored, falls back to a new
        // SwitchClass.
        return sc != null ? sc : new SwitchClass();
    }

    public static void saveSwitchClass(Context context, SwitchClass sc) {
        // Uses the same "switchClass" key that getSwitchClass reads.
        WiFiinPreferences.setPreferenceString(context, "switchClass", JsonUtils.toJson(sc));
    }

    /**
     * 距上次更新超过24小时时需要更新
     */
    public static boolean shouldUpdate(long lastTime) {
        // 24 * 60 * 60 * 1000L is 86,400,000 ms, and the L suffix keeps the arithmetic in long;
        // exactly 24 hours gives false, and a lastTime of 0 gives true.
        return System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000L;
    }

    /**
     * 为当前用户保存一条事件，等待上报
     */
    public static void uploadEvent(Context context, String name, Map<String, Object> data, String deviceInfo) {
        EventBean event = new EventBean();
        event.setName(name);
        event.setTime(DeviceInfo.getCurrentTime());
        event.setSource(deviceInfo);
        event.setVersion(WiFiinPreferences.getPreferenceString(context, "appVersionName"));
        event.setDesc(data);
        // The event is stored under the current user id, which is 0 when none is saved.
        EventManager.saveEvent(context, CellInfoUtils.getUserId(context), event);
    }

    /**
     * 把热点和用户信息保存为apInfo事件
     */
    public static void saveApInfo(Context context, String partnerUserId, String route, String cityId,
                                  String userMac, String phone, String useTime, String latitude,
                                  String longitude, int uploadType) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("partnerUserId", partnerUserId);
        data.put("route", route);
        data.put("cityId", cityId);
        data.put("userMac", userMac);
        data.put("phone", phone);
        data.put("useTime", useTime);
        data.put("latitude", latitude);
        data.put("longitude", longitude);
        // Every value is a String, uploadType included; null arguments are stored as null values,
        // which HashMap allows.
        data.put("uploadType", String.valueOf(uploadType));
        uploadEvent(context, "apInfo", data, DeviceInfo.getDeviceInfo());
    }
}
