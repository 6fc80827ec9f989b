/*
 * Reports whether the device has a connected network by asking ConnectivityManager for its active
 * network; a missing active network counts as offline, so the result is false.
 */
package cn.com.welvilix.ihebei.Validator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtil {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // The null check comes first because getActiveNetworkInfo returns null when no network is
        // active; info.isConnected would otherwise throw.
        return info != null && info.isConnected();
    }
}
