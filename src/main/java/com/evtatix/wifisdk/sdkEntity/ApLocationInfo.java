/*
 * Collects one hotspot-location report. It says who sends it (user id and token), which access
 * point (mac, apid, connected flag), when, and where: coordinates as strings, address parts and a
 * geo supplier code. It also carries the client version, OS and reason codes. The class has
 * setters only and never reads its fields back; an int that was never set stays 0 and a String
 * stays null.
 */
package com.evtatix.wifisdk.sdkEntity;

/**
 * 上报的热点位置信息
 */
public class ApLocationInfo {
    private int userId;
    private String token;
    private String mac;
    /**
     * connected, geoSupplier, os and reason are bare int codes; this class defines no allowed
     * values and checks none.
     */
    private int connected;
    private String time;
    private int apid;
    /**
     * The coordinates are strings here, while Address and NeighboringWiFi hold doubles, so copying
     * from either needs a conversion.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private int geoSupplier;
    private String clientVersion;
    private int os;
    private int reason;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setApid(int apid) {
        this.apid = apid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setGeoSupplier(int geoSupplier) {
        this.geoSupplier = geoSupplier;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
