/*
 * Setter-only payload for an event report, combining the user's id and token, the partner key, the
 * package name, an OS code, the app version and a list of EventBean entries.
 */
package com.evtatix.wifisdk.event;

import java.util.List;

/**
 * 上报的事件列表
 */
public class EventList {
    private int userId;
    private String token;
    private String sdkPartnerKey;
    private String packageName;
    private int os;
    private List<EventBean> event;
    private String appVersion;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSdkPartnerKey(String sdkPartnerKey) {
        this.sdkPartnerKey = sdkPartnerKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setEvent(List<EventBean> event) {
        this.event = event;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
