/*
 * Read-only response for the hotspot map: a status code and a list of access points.
 */
package com.evtatix.wifisdk.entity;

import java.util.List;

/**
 * 热点地图的返回
 */
public class ServerHotPointData {
    private int status;
    private List<Ap> apList;

    public int getStatus() {
        return status;
    }

    public List<Ap> getApList() {
        return apList;
    }
}
