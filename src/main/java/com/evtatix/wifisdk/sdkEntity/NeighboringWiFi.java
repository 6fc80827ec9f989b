/*
 * Describes one nearby Wi-Fi network together with the device's position: its identity (ssid,
 * apid, mac), its credentials (psk, security), coordinates as doubles and address text parts. From
 * Java it can only be written, since it has setters and no getters. No field has an initial value,
 * so a string never set stays null, unlike in Address, whose text fields start empty.
 */
package com.evtatix.wifisdk.sdkEntity;

/**
 * 附近的一个wifi及设备位置
 */
public class NeighboringWiFi {
    private String ssid;
    private int apid;
    private String psk;
    private String mac;
    private String security;
    /**
     * latitude and longitude read as 0.0 when never set, the same as a real zero coordinate.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setApid(int apid) {
        this.apid = apid;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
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
}
