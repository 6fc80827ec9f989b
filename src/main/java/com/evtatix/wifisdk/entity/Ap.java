/*
 * Holds one access point's ssid, bssid, type and id behind plain getters and setters. Two records
 * are equal when their bssid strings match after colons are removed, the case is lowered and
 * surrounding spaces are trimmed, so ssid, apType and apid play no part in equality.
 */
package com.evtatix.wifisdk.entity;

/**
 * AP
 */
public class Ap {
    private String ssid;
    private String bssid;
    private int apType;
    private int apid;

    public int getApid() {
        return apid;
    }

    public void setApid(int apid) {
        this.apid = apid;
    }

    public int getApType() {
        return apType;
    }

    public void setApType(int apType) {
        this.apType = apType;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    @Override
    public boolean equals(Object o) {
        boolean same = false;
        if (o != null && o instanceof Ap) {
            // Both sides are normalised the same way. For example, "AA:BB:CC:DD:EE:FF" and "
            // aabbccddeeff" both become "aabbccddeeff" and compare equal.
            String mBssid = ((Ap) o).getBssid().replace(":", "").toLowerCase().trim();
            if (this.bssid.replace(":", "").toLowerCase().trim().equals(mBssid)) {
                same = true;
            }
        }
        return same;
    }

    @Override
    public String toString() {
        return "Ap [apid=" + apid + ", apType=" + apType + ", ssid=" + ssid
                + ", bssid=" + bssid + "]";
    }
}
