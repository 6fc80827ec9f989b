/*
 * Read-only reply to the nearby Wi-Fi upload, where status 1 counts as success.
 */
package com.evtatix.wifisdk.entity;

/**
 * 分享附近wifi的返回
 */
public class ShareWifiResult {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
