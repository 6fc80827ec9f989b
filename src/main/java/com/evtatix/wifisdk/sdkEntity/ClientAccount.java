/*
 * One account and password pair for a hotspot; both can be read, and the class itself never sets
 * either.
 */
package com.evtatix.wifisdk.sdkEntity;

/**
 * 热点的认证账号
 */
public class ClientAccount {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
