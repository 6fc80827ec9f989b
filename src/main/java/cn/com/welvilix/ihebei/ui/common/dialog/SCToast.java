/*
 * Wraps Toast.makeText; the caller must still call show() on the returned Toast for it to appear.
 */
package cn.com.welvilix.ihebei.ui.common.dialog;

import android.content.Context;
import android.widget.Toast;

public class SCToast {

    public static Toast makeToast(Context context, String msg, int duration) {
        return Toast.makeText(context, msg, duration);
    }
}
