/*
 * Declares the operations a host app calls on the SDK: connecting to and leaving a hotspot,
 * looking up nearby hotspots on the server, binding a member, uploading AP info and refreshing
 * locally stored accounts. The void operations report back through the callback interfaces in this
 * package. isBind, isConnected, getCurentSSID, getVersion and updateLocalAccounts return their
 * answer directly.
 */
package com.evtatix.wifisdk.sdk;

import android.content.Context;

import com.evtatix.wifisdk.entity.Ap;

import java.util.List;

/**
 * 宿主应用调用的SDK接口
 */
public interface SdkInterface {
    void connect(Context context, String userId, String ssid, String partnerId, String psk,
                 String shopName, IWifiinWifiCallback wifiCallback);

    void connectBusinessWiFi(Context context, String userId, int businessId, String curSSID,
                             String partnerId, String psk, String shopName, IWifiinWifiCallback callback);

    void syncConnectBusinessWiFi(Context context, String userId, int businessId, String curSSID,
                                 String partnerUserId, String psk, String shopName, IWifiinWifiCallback callback);

    void disConnect(Context context);

    String getCurentSSID();

    void getNearHotFromServer(Context context, List<Ap> apList, double userLatitude,
                              double userLongitude, GetNearHotCallBack connectResultCallback);

    String getVersion();

    boolean isBind(Context context, String partnerUserId);

    boolean isConnected();

    void memberBind(Context context, String appKey, String memberId, IWifiinMemberBindCallback callback);

    void release();

    /**
     * Latitude and longitude arrive here as strings, unlike the doubles taken by
     * getNearHotFromServer. uploadType is a bare int, and this interface defines no values for it.
     */
    void upLoadApInfo(Context context, String partnerUserId, String route, String userMac, String cityId,
                      String phone, String useTime, String latitude, String longnitude, int uploadType);

    boolean updateLocalAccounts(Context context);
}
