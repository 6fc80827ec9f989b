/*
 * Static helpers that read and write single string, int and long values in one private preferences
 * file named by NAME. Each call looks the file up through the given Context, and each setter uses
 * commit(), which writes synchronously. That way a value is stored by the time the call returns,
 * at the cost of blocking the calling thread.
 */
package com.evtatix.wifisdk.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的本地设置，保存在同一个SharedPreferences文件中
 */
public class WiFiinPreferences {
    private static final String NAME = "WiFiinPreferences";

    /**
     * Context.getSharedPreferences returns the same cached instance for a given name within a
     * process, so these repeated lookups don't reload the file.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回null
     */
    public static String getPreferenceString(Context context, String key) {
        return get(context).getString(key, null);
    }

    /**
     * value为null时删除该项
     */
    public static void setPreferenceString(Context context, String key, String value) {
        get(context).edit().putString(key, value).commit();
    }

    /**
     * defValue is returned only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getPreferenceInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    public static void setPreferenceInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).commit();
    }

    /**
     * As with ints, a missing key gives defValue, so a caller can't tell a stored value equal to
     * defValue from no value.
     */
    public static long getPreferenceLong(Context context, String key, long defValue) {
        return get(context).getLong(key, defValue);
    }

    public static void setPreferenceLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).commit();
    }
}
