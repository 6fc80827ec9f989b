/*
 * Passes debug and error messages straight to android.util.Log under the caller's tag.
 */
package cn.com.welvilix.ihebei.Validator;

import android.util.Log;

public class SCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
