/*
 * Reports connect progress, then connect success or an error. A disconnect reports separately, and
 * its error carries a message but no code.
 */
package com.evtatix.wifisdk.sdk;

/**
 * 连接和下线的回调
 */
public interface IWifiinWifiCallback {
    void onConnectProgress(int code, String msg);

    void onConnectSuccess();

    void onConnectError(int code, String msg);

    void onDisconnectSuccess();

    void onDisconnectError(String msg);
}
