/*
 * Wraps the socket factory that HttpsURLConnection uses by default as an Apache HTTP client
 * SSLSocketFactory, so Apache connections get the same TLS setup as HttpsURLConnection.
 */
package com.evtatix.wifisdk.sdknet;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * https的socket工厂：TLS，使用系统默认的证书信任
 */
public class HttpsSocketFactory extends SSLSocketFactory {

    public HttpsSocketFactory() {
        super(HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
