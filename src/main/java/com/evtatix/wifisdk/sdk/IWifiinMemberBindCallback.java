/*
 * Tells the host whether a member bind succeeded, or gives the failure code and message.
 */
package com.evtatix.wifisdk.sdk;

/**
 * 会员绑定的回调
 */
public interface IWifiinMemberBindCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
