/*
 * Stores string values by key in a private SharedPreferences file named at construction, and get
 * returns null for keys never put.
 */
package com.evtatix.wifisdk.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以name为文件名的字符串缓存，应用重启后仍然保留
 */
public class StringCache {
    private SharedPreferences preferences;

    public StringCache(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // commit writes synchronously, blocking the calling thread until the write finishes.
        preferences.edit().putString(key, value).commit();
    }
}
