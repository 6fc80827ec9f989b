/*
 * Event report reply carrying only a status code.
 */
package com.evtatix.wifisdk.event;

/**
 * 事件上报的返回
 */
public class EventServerData {
    private int status;

    public int getStatus() {
        return status;
    }
}
