/*
 * Generic server reply: a status and message, a user id and token, a version string and hotspot
 * accounts. The tests read the id and token after a login, the accounts after an account query,
 * and the version after an update check.
 */
package com.evtatix.wifisdk.sdkEntity;

import java.util.List;

/**
 * 服务器的通用返回
 */
public class SDKServiceData {
    private int status;
    private String msg;
    private int userId;
    private String token;
    private String version;
    private List<ClientAccount> accounts;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public List<ClientAccount> getAccounts() {
        return accounts;
    }
}
