/*
 * Static helpers that turn the current epoch milliseconds, and the device model plus Android
 * release, into strings.
 */
package com.evtatix.wifisdk.common;

import android.os.Build;

public class DeviceInfo {

    /**
     * 当前时间戳（毫秒）
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 机型和系统版本
     */
    public static String getDeviceInfo() {
        return Build.MODEL + ";Android " + Build.VERSION.RELEASE;
    }
}
