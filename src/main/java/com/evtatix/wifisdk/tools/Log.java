/*
 * Thin pass-through to android.util.Log at info, error and debug levels; each call logs at once
 * with the given tag, with no level filter of its own.
 */
package com.evtatix.wifisdk.tools;

/**
 * SDK日志，输出到android.util.Log
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
