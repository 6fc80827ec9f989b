/*
 * Singleton exposing native methods that return server endpoint URLs, one for each server
 * operation. The static block loads the wifisdk library once when the class initializes, and a
 * load failure is only logged, so class setup still completes.
 */
package com.evtatix.wifisdk.jni;

import com.evtatix.wifisdk.tools.Log;

/**
 * 服务器接口地址，由native库wifisdk提供
 */
public class JNI {
    private static JNI instance = new JNI();

    static {
        try {
            System.loadLibrary("wifisdk");
        } catch (UnsatisfiedLinkError e) {
            // 没有库时调用native方法会抛出UnsatisfiedLinkError，由调用方处理
            Log.e("JNI", e.toString());
        }
    }

    public static JNI getInstance() {
        return instance;
    }

    public native String getUserLoginURL();

    public native String getRetriveAccountURL();

    public native String getOfflineURL();

    public native String getSendHeartURL();

    public native String getNotifyConnectionURL();

    public native String getUpLoadApInfoURL();

    public native String getWifiShareURL();

    public native String getApListURL();

    public native String getNearHotURL();

    public native String getAccountUpdateURL();
}
