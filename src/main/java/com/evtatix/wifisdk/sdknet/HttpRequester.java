/*
 * Wraps an Apache DefaultHttpClient for GET and POST requests that return the response body as a
 * string. Each request first builds a new client into the shared client field, using a
 * single-connection manager, redirects turned off and a fixed user agent. GET uses 5-second
 * timeouts and POST uses 15-second timeouts, and each request shuts its connection manager down in
 * a finally block. httpPost encodes the body with ApiHelper and decodes the reply, choosing gzip
 * mode when the URL contains "?gzip". httpGet follows 302 replies itself by calling itself on the
 * Location header. Because the client lives in a field, one instance must not run two requests at
 * the same time.
 */
package com.evtatix.wifisdk.sdknet;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.tools.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * client is rebuilt and shut down on every request.
 */
public class HttpRequester {
    final static String tag = HttpRequester.class.getSimpleName();
    /**
     * Replaced at the start of each request and read by that request and its finally block. If
     * building the client throws, the field keeps its previous value, which is null on a new
     * instance.
     */
    DefaultHttpClient client = null;

    /**
     * Http Long Request
     */
    private void initLongTimeoutClient(int port) {
        HttpParams params = new BasicHttpParams();
        // Used only by httpPost. Its 15000 ms connect and read timeouts are three times the 5000
        // ms that initClient sets for httpGet.
        HttpConnectionParams.setConnectionTimeout(params, 15000);
        HttpConnectionParams.setSoTimeout(params, 15000);

        // With redirects off, a 3xx reply reaches the caller. httpGet follows a 302 by hand, while
        // httpPost decodes and returns whatever body came back.
        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams
                .setUserAgent(
                        params,
                        "Mozilla/5.0 (Linux; U; Android 4.1.1; ja-jp; T-01D Build/F0001) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

        try {
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            // HTTPS connections go through HttpsSocketFactory on default port 443, and plain HTTP
            // uses port 80. An explicit port in the URI still overrides these defaults.
            registry.register(new Scheme("https", new HttpsSocketFactory(),
                    443));
            // SingleClientConnManager keeps a single connection, which matches the single request
            // made with each client that is built.
            SingleClientConnManager mgr = new SingleClientConnManager(params,
                    registry);
            client = new DefaultHttpClient(mgr, params);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    private void initClient(boolean HttpGet, int port) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, 5000);

        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams
                .setUserAgent(
                        params,
                        "Mozilla/5.0 (Linux; U; Android 4.1.1; ja-jp; T-01D Build/F0001) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

        try {
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", new HttpsSocketFactory(),
                    443));
            SingleClientConnManager mgr = new SingleClientConnManager(params,
                    registry);
            client = new DefaultHttpClient(mgr, params);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * jude whether the network has access for internet
     *
     * @return 0: no else 1
     */
    public int checkNetworkAccess() {
        {
            // The method returns 1 as soon as a probe page contains one of its markers, and tries
            // the second site only if the first does not match. A null result or a page without
            // the markers yields 0.
            String url = "http://www.baidu.com";
            String strResult = httpGet(url);
            if (strResult != null) {
                if (strResult.contains("m.baidu.com/news")
                        || strResult.contains("百度")
                        || strResult.contains("news.baidu.com")) {
                    return 1;
                }
            }
        }
        {
            String url = "http://www.bing.com";
            String strResult = httpGet(url);
            if (strResult != null) {
                if (strResult.contains("microsoft.com")
                        || strResult.contains("cn.bing.com")) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Http get request, get the html page data
     *
     * @param url Get request url
     * @return The html source code
     */
    public String httpGet(String url) {
        try {
            URI mURI;
            String strResult = null;
            try {
                mURI = new URI(url);
                initClient(false, mURI.getPort());
                HttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                HttpConnectionParams.setSoTimeout(httpParams, 5000);
                HttpGet get = new HttpGet(mURI);
                HttpResponse response = client.execute(get);

                // Only status 302 is followed; the bodies of 301, 303 and 307 replies are returned
                // as they are. The redirect's result becomes this call's result.
                if ((response.getStatusLine().getStatusCode()) == 302) {
                    Header[] headers = response.getAllHeaders();
                    for (Header header : headers) {
                        String name = header.getName();
                        String value = header.getValue();
                        // The name comparison is case-sensitive, so only a header named exactly
                        // "Location" is followed. A 302 without one falls through and returns its
                        // body.
                        if (name.equals("Location")) {
                            // This call's client is shut down here, as the recursive call builds
                            // a new one that this call's finally shuts down.
                            client.getConnectionManager().shutdown();
                            return httpGet(value);
                        }
                    }
                }
                // EntityUtils reads the whole body using the charset from Content-Type, or
                // ISO-8859-1 when none is given.
                strResult = EntityUtils.toString(response.getEntity());

                return strResult;
            } catch (UnknownHostException e) {
                Log.e(tag, e.toString());
            } catch (Exception e) {
                Log.e(tag, e.toString());
            }
            return strResult; // 所有异常返回null
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public String httpPost(String uri, String data) {
        String encapsulatedData = null;
        Log.e(tag, "url=" + uri);
        // Any "?gzip" in the URL, not only a trailing one, selects gzip mode, and the same test
        // picks the decoding mode below.
        if (uri != null && uri.contains("?gzip"))
            encapsulatedData = ApiHelper.encode(data, true);
        else
            encapsulatedData = ApiHelper.encode(data, false);
        Log.e(tag, "sendDataPost params==" + encapsulatedData);

        try {
            URI api_URI = new URI(uri);
            initLongTimeoutClient(api_URI.getPort());
            HttpResponse response = null;
            HttpPost httppost = new HttpPost(api_URI);
            StringBuilder postMessageBuilder = new StringBuilder();
            String postMessage = "";
            // If ApiHelper.encode returned null, the NullPointerException thrown here is caught
            // below and the method returns "". An empty encoded string sends the POST with no
            // entity.
            if (encapsulatedData.length() > 0) {
                HttpEntity postMessageEntity = new ByteArrayEntity(
                        encapsulatedData.getBytes());
                httppost.setEntity(postMessageEntity);
            }
            response = client.execute(httppost);
            postMessage = EntityUtils.toString(response.getEntity());
            String sourceData = postMessage;
            postMessageBuilder.append(postMessage);
            Log.e("response data:", postMessageBuilder.toString());
            // An empty reply gives null. Every caught failure, including ConnectException through
            // the final return, gives "", so callers see two different empty results.
            if (postMessageBuilder == null || "".equals(sourceData)) {
                return null;
            }
            if (uri != null && uri.contains("?gzip"))
                return ApiHelper.decode(postMessageBuilder.toString(), true);
            else
                return ApiHelper.decode(postMessageBuilder.toString(), false);
        } catch (ConnectException cxe) {
            Log.e(tag, cxe.toString());
        } catch (SSLException e) {
            Log.e(tag, e.toString());
            return "";
        } catch (SocketTimeoutException e) {
            Log.e(tag, e.toString());
            return "";
        } catch (UnknownHostException e) {
            Log.e(tag, e.toString());
            return "";
        } catch (Exception e) {
            Log.e(tag, e.toString());
            return "";
        } finally {
            client.getConnectionManager().shutdown();
        }

        return "";
    }

}
