/*
 * Holds a status code and a list of access points; getApList returns null if the list was never
 * filled.
 */
package com.evtatix.wifisdk.sdkEntity;

import com.evtatix.wifisdk.entity.Ap;

import java.util.List;

/**
 * 附近热点的返回
 */
public class ShareWifiServerData {
    private int status;
    private List<Ap> apList;

    public int getStatus() {
        return status;
    }

    public List<Ap> getApList() {
        return apList;
    }
}
