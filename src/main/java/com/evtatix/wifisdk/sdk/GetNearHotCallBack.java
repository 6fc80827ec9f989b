/*
 * Reports a nearby-hotspot lookup: the access points found, or an error code with its message.
 */
package com.evtatix.wifisdk.sdk;

import com.evtatix.wifisdk.entity.Ap;

import java.util.List;

/**
 * 获取附近可用热点的回调
 */
public interface GetNearHotCallBack {
    void getNearHotSuccess(List<Ap> aps);

    void getNearHotError(int code, String msg);
}
