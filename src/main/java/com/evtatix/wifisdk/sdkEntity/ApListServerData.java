/*
 * Carries a hotspot-list reply: a status, a version string and the access points. The class has
 * only getters, so fields nobody filled read as 0 or null.
 */
package com.evtatix.wifisdk.sdkEntity;

import com.evtatix.wifisdk.entity.Ap;

import java.util.List;

/**
 * 热点列表的返回
 */
public class ApListServerData {
    private int status;
    private String version;
    private List<Ap> apList;

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public List<Ap> getApList() {
        return apList;
    }
}
