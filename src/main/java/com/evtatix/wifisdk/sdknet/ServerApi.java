/*
 * Client for the SDK's server endpoints. Each method posts a caller-built request string with a
 * new HttpRequester to a URL taken from the JNI singleton, logs the reply and parses it with
 * JsonUtils into the matching result type. An Exception or UnsatisfiedLinkError from the URL
 * getter or the request is logged, and the reply is left null, or "" in getAccountUpdate.
 * getServerSwitchInfo is the exception: it uses a fixed URL and has no such guard.
 * notifyConnection returns a boolean from a string comparison instead of parsing. Since httpPost
 * picks gzip mode from "?gzip" in the URL, the URL each getter returns decides the encoding.
 */
package com.evtatix.wifisdk.sdknet;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.Logger;
import com.evtatix.wifisdk.entity.ServerHotPointData;
import com.evtatix.wifisdk.entity.ShareWifiResult;
import com.evtatix.wifisdk.jni.JNI;
import com.evtatix.wifisdk.sdkEntity.ApListServerData;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdkEntity.ShareWifiServerData;
import com.evtatix.wifisdk.tools.Log;

public class ServerApi {
    private String tag = "LinkServerConnect";
    /**
     * Every method of this instance takes its endpoint URL from this object.
     */
    private JNI jni = JNI.getInstance();

    //登陆接口
    public SDKServiceData getUserLogin(String dataString) {
        // Stays null when the URL lookup or the request throws, and is then handed to
        // JsonUtils.fromJson unchanged.
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getUserLogin");
        try {
            // httpPost catches its own network errors and returns "" or null, so a failed
            // connection reaches fromJson as one of those values instead of landing in these
            // catches.
            responseStr = httprequest.httpPost(jni.getUserLoginURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "getUserLogin 服务器返回来的数据 ： " + responseStr);

        // No null or empty check is made here, so whatever fromJson yields for a null or "" reply
        // is what callers receive. getAccountUpdate returns null first in that case.
        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    /**
     * Same flow as getUserLogin, posting to the URL from getRetriveAccountURL.
     */
    public SDKServiceData getApAccount(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getApAccount");
        try {
            responseStr = httprequest.httpPost(jni.getRetriveAccountURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "getApAccount 服务器返回来的数据 ： " + responseStr);

        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    // logout
    public SDKServiceData logoutClient(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "logoutClient");
        try {
            responseStr = httprequest.httpPost(jni.getOfflineURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "logoutClient 服务器返回来的数据 ： " + responseStr);

        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    // heartBeat
    public SDKServiceData sendHeart(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "sendHeart");
        try {
            responseStr = httprequest.httpPost(jni.getSendHeartURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "sendHeart 服务器返回来的数据 ： " + responseStr);
        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    // notifyConnection
    public boolean notifyConnection(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getNotifyConnectionURL");
        try {
            responseStr = httprequest.httpPost(jni.getNotifyConnectionURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "getNotifyConnectionURL 服务器返回来的数据 ： " + responseStr);

        // The whole decoded reply must equal the text "status":1 exactly. A JSON object such as
        // {"status":1} has braces, so it does not match and the method returns false.
        if (responseStr != null && responseStr.equals("\"status\":1")) {
            return true;
        } else {
            return false;
        }
    }

    // 上传AP信息
    public SDKServiceData upLoadApInfo(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "upLoadApInfo");
        try {
            responseStr = httprequest.httpPost(jni.getUpLoadApInfoURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "upLoadApInfo 服务器返回来的数据 ： " + responseStr);

        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    /**
     * Same flow as getUserLogin via getWifiShareURL, but the reply is parsed into ShareWifiResult.
     */
    public ShareWifiResult shareWifi(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "shareWiFi");
        try {
            responseStr = httprequest.httpPost(jni.getWifiShareURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "shareWiFi 服务器返回来的数据 ： " + responseStr);
        ShareWifiResult shareWifiResult = JsonUtils.fromJson(responseStr,
                ShareWifiResult.class);
        return shareWifiResult;
    }

    /**
     * Same flow as getUserLogin via getApListURL, but the reply is parsed into ApListServerData.
     */
    public ApListServerData getApList(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getApList");
        try {
            responseStr = httprequest.httpPost(jni.getApListURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "getApList 服务器返回来的数据 ： " + responseStr);

        ApListServerData apList = JsonUtils.fromJson(responseStr,
                ApListServerData.class);
        return apList;
    }

    // 获取附近热点
    public ShareWifiServerData getNearHotDetail(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getNearHotDetail");
        try {
            responseStr = httprequest.httpPost(jni.getNearHotURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.debug(tag, " getNearHotDetail2 返回来的数据：" + responseStr);

        ShareWifiServerData shareWiFiServerData = JsonUtils.fromJson(
                responseStr, ShareWifiServerData.class);
        return shareWiFiServerData;
    }

    // 获取热点地图
    public ServerHotPointData getNearHotMap(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getNearHotMap");
        try {
            // Posts to the same getNearHotURL as getNearHotDetail. The two differ only in the
            // parse type: ServerHotPointData here and ShareWifiServerData there.
            responseStr = httprequest.httpPost(jni.getNearHotURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.debug(tag, "地图列表返回来的数据" + responseStr);

        ServerHotPointData serverData = JsonUtils.fromJson(responseStr,
                ServerHotPointData.class);
        return serverData;
    }

    public SDKServiceData getServerSwitchInfo(String dataString) {
        String responseStr = null;
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getServerSwitchInfo");
        // The URL is fixed and there is no catch, so any exception from httpPost reaches the
        // caller. The URL has no "?gzip", so the body is encoded and decoded in non-gzip mode.
        responseStr = httprequest.httpPost("https://authinfo.sdk.example/v4/ap/authModuleConfig.do", dataString);
        Logger.debug(tag, "getServerSwitchInfo返回来的数据" + responseStr);
        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }

    public SDKServiceData getAccountUpdate(String dataString) {
        // Starts as "" instead of null, and the check below treats both values the same way.
        String responseStr = "";
        HttpRequester httprequest = new HttpRequester();
        Logger.debug(tag, "getAccountUpdate");
        try {
            responseStr = httprequest.httpPost(jni.getAccountUpdateURL(), dataString);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, e.toString());
        }
        Logger.error(tag, "getAccountUpdate 服务器返回来的数据 ： " + responseStr);

        if (responseStr == null || "".equals(responseStr)) {
            // 检测到null或空串时返回null
            return null;
        }
        SDKServiceData sdkServiceData = JsonUtils.fromJson(responseStr,
                SDKServiceData.class);
        return sdkServiceData;
    }
}
