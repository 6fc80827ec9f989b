/*
 * Wraps one shared Gson instance to turn objects into JSON and JSON into a class or a string map,
 * returning null instead of throwing when parsing fails.
 */
package com.evtatix.wifisdk.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {
    private static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * json为null、空串或不是合法的json时返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Empty input is rejected before Gson sees it, so callers get null rather than an
        // exception.
        if (json == null || json.length() <= 0) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 把json对象解析成键值都是字符串的Map
     */
    public static Map<String, String> parse(String json) {
        // Only JsonParseException is caught, so other runtime errors still reach the caller.
        try {
            return gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
