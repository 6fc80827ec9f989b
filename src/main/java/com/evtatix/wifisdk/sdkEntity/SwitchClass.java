/*
 * Keeps the event-upload switch values. The next upload time can be set from Java, but the report
 * period has no setter and stays 0 unless filled from outside the class.
 */
package com.evtatix.wifisdk.sdkEntity;

/**
 * 事件上报的开关设置
 */
public class SwitchClass {
    // 下次上报事件的时间（毫秒）
    private long eventNextUploadTime;
    // 上报周期（秒）
    private int eventReportPeriod;

    public long getEventNextUploadTime() {
        return eventNextUploadTime;
    }

    public void setEventNextUploadTime(long eventNextUploadTime) {
        this.eventNextUploadTime = eventNextUploadTime;
    }

    public int getEventReportPeriod() {
        return eventReportPeriod;
    }
}
