/*
 * Mutable bean for one event, with name, time, source and version strings and a description map of
 * values of any type, each with a plain getter and setter.
 */
package com.evtatix.wifisdk.event;

import java.util.Map;

/**
 * 一条事件
 */
public class EventBean {
    private String name;
    private String time;
    private String source;
    private String version;
    /**
     * The wildcard map lets each event carry details of different types.
     */
    private Map<String, ?> desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, ?> getDesc() {
        return desc;
    }

    public void setDesc(Map<String, ?> desc) {
        this.desc = desc;
    }
}
