/*
 * Holds shared SDK constants: a database copy path template, a broadcast action template and the
 * cache name for hotspot location data.
 */
package com.evtatix.wifisdk.common;

public class Constants {
    // %s为应用包名，SDK初始化时填入
    public static String copyDbPath = "/data/data/%s/databases/";
    public static String broadcastAddress = "%s.wifisdk.BROADCAST";
    // 待上报热点位置信息的缓存名
    public static final String AP_INFO_CACHE = "apInfoCache";
}
