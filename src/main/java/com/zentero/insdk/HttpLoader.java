/*
 * Sends one GET or POST built from a URL and a map of string parameters, and parses a 200 response
 * body as a JSON object. execute picks the transport on each call: configureProxy inspects the
 * network and records proxy fields, then a WAP APN leads to the Apache client paths that use that
 * proxy, and any other network leads to the HttpsURLConnection paths. Each of the four paths reads
 * the body through readStream as UTF-8. Each returns null on a non-200 status, on an exception, or
 * when the text is not a JSON object.
 */
package com.zentero.insdk;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;

import com.zentero.framework.HttpRequestMode;
import com.zentero.framework.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class HttpLoader {
    /**
     * Used both as the Apache client timeout and by setConnectTimeout. readTimeout is applied only
     * in getViaConnection.
     */
    private static int connectTimeout = 20000;
    private static String TAG = "HttpLoader";
    private static int readTimeout = 30000;
    private Context context;
    private Map headers;
    private HttpRequestMode mode;
    /**
     * Keys and values are cast to String when read, so values of other types throw
     * ClassCastException. A null value makes URLEncoder throw. Both exceptions are caught inside
     * each path and end in a null result.
     */
    private Map params;
    /**
     * Written by configureProxy and read only by the two client paths; they stay null and 0 until
     * a listed APN is seen.
     */
    private String proxyHost;
    private int proxyPort;
    private String url;

    public HttpLoader(Context context, HttpRequestMode mode,
                      String url, Map params) {
        this.context = context;
        this.mode = mode;
        this.url = url;
        this.params = params;
        this.headers = null;
    }

    /**
     * Collects the whole stream in memory in 1 KB chunks and decodes only at the end. This way, a
     * multi-byte UTF-8 character split across two chunks still decodes correctly. Both streams are
     * closed before returning.
     */
    private static String readStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read == -1)
                break;
            output.write(buffer, 0, read);
        }
        output.close();
        input.close();
        return new String(output.toByteArray(), "UTF-8");
    }

    // Percent-encodes only the characters that take more than one byte in the platform charset.
    private static String encodeUri(String uri) throws UnsupportedEncodingException {
        LogUtil.d(TAG, "uriEncode = " + uri);
        // Same scheme as HttpDownloader.encodeUri. The %XX escapes already in the query are
        // single-byte characters, so they pass through untouched rather than being encoded twice.
        String escaped = uri.replaceAll(" ", "%20");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < escaped.length(); i++) {
            char ch = escaped.charAt(i);
            byte[] bytes = String.valueOf(ch).getBytes();
            if ((bytes == null) || (bytes.length <= 0))
                throw new UnsupportedEncodingException();
            if (bytes.length == 1)
                buffer.append(ch);
            else
                buffer.append(URLEncoder.encode(new String(bytes), "UTF-8"));
        }
        return buffer.toString();
    }

    // Sets the carrier WAP proxy for known APNs; returns whether the current APN is a WAP one.
    private boolean configureProxy() {
        boolean isWap;
        NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(this.context);
        if ((networkInfo != null) && (networkInfo.isAvailable())
                && (networkInfo.getType() == 0)) {
            // Type 0 is mobile data. The APN name is lower-cased so that matching ignores case; no
            // name reported is no WAP APN.
            String apn = networkInfo.getExtraInfo() == null ? "" : networkInfo.getExtraInfo().toLowerCase();
            LogUtil.d("type", "ni.getType() =" + apn);
            if ((apn.equals("cmwap")) || (apn.equals("uniwap")) || (apn.equals("3gwap"))) {
                this.proxyHost = "10.0.0.172";
                this.proxyPort = 80;
            } else if (apn.equals("ctwap")) {
                this.proxyHost = "10.0.0.200";
                this.proxyPort = 80;
            }
            // Any APN ending in wap counts, including unlisted ones. For those APNs the proxy
            // fields keep their earlier values.
            isWap = apn.endsWith("wap");
        } else {
            isWap = false;
        }
        return isWap;
    }

    /**
     * Builds url?k1=v1&k2=v2 with each value form-encoded, runs the whole string through
     * encodeUri, and sends it through the proxy-routed Apache client. Iteration order, and so
     * parameter order, follows the map's own order.
     */
    private JSONObject getViaClient() {
        JSONObject result = null;
        String responseText = null;
        try {
            DefaultHttpClient client = (DefaultHttpClient) new HttpClientFactory().createClient(connectTimeout, proxyHost, proxyPort);
            HttpHost proxy = new HttpHost(proxyHost, proxyPort);
            client.getParams().setParameter("http.route.default-proxy", proxy);
            StringBuilder builder = new StringBuilder(
                    this.url);
            if ((this.params != null) && (!this.params.isEmpty())) {
                builder.append("?");
                Iterator iterator = this.params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.append((String) entry.getKey()).append("=")
                            .append(URLEncoder.encode((String) entry.getValue(), "UTF-8")).append("&");
                }
                // Removes the trailing & left by the loop. Example: params {id: "a b"} yield url +
                // "?id=a+b".
                builder.deleteCharAt(-1 + builder.length());
            }
            HttpGet get = new HttpGet(encodeUri(builder.toString()));
            get.setHeader("Content-Type", "application/x-www-form-urlencoded");
            get.setHeader("Charset", "UTF-8");
            HttpResponse response = client.execute(get);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                LogUtil.d(TAG, "httpclient--get--StateCode=" + statusCode);
                if (statusCode == 200) {
                    InputStream input = response.getEntity().getContent();
                    if (input != null) {
                        responseText = readStream(input);
                        LogUtil.d(TAG, "httpclient--get--response:" + responseText);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception", e);
        }
        // Parsing is kept apart from the request. Any failure above leaves responseText null, and
        // parsing null fails here, giving null. A body that is a JSON array or plain text also
        // fails here.
        try {
            result = new JSONObject(responseText);
        } catch (Exception e) {
            LogUtil.e(TAG, "JSONException", e);
        }
        return result;
    }

    /**
     * Sends params as a UTF-8 form-encoded entity instead of a query string, so only the bare URL
     * goes through encodeUri. With no params the POST carries no entity.
     */
    private JSONObject postViaClient() {
        JSONObject result = null;
        String responseText = null;
        try {
            DefaultHttpClient client = (DefaultHttpClient) new HttpClientFactory().createClient(connectTimeout, proxyHost, proxyPort);
            HttpHost proxy = new HttpHost(proxyHost, proxyPort);
            client.getParams().setParameter("http.route.default-proxy", proxy);
            HttpPost post = new HttpPost(encodeUri(this.url));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            post.setHeader("Charset", "UTF-8");
            if ((this.params != null) && (!this.params.isEmpty())) {
                ArrayList pairs = new ArrayList();
                Iterator iterator = this.params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    pairs.add(new BasicNameValuePair((String) entry.getKey(), (String) entry.getValue()));
                }
                post.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
            }
            HttpResponse response = client.execute(post);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                LogUtil.d(TAG, "httpclient--post--StateCode=" + statusCode);
                if (statusCode == 200) {
                    InputStream input = response.getEntity().getContent();
                    if (input != null) {
                        responseText = readStream(input);
                        LogUtil.d(TAG, "httpclient--post--response:" + responseText);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception", e);
        }
        try {
            result = new JSONObject(responseText);
        } catch (Exception e) {
            LogUtil.e(TAG, "JSONException", e);
        }
        return result;
    }

    private JSONObject getViaConnection() {
        HttpsURLConnection connection = null;
        String responseText = null;
        try {
            // Builds the query string the same way as getViaClient, but the result is handed to
            // URL without encodeUri. Any non-ASCII characters in url therefore pass through
            // unchanged.
            StringBuilder builder = new StringBuilder(this.url);
            if ((this.params != null) && (!this.params.isEmpty())) {
                builder.append("?");
                Iterator iterator = this.params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.append((String) entry.getKey()).append("=")
                            .append(URLEncoder.encode((String) entry.getValue(), "UTF-8")).append("&");
                }
                builder.deleteCharAt(-1 + builder.length());
            }
            URL requestUrl = new URL(builder.toString());
            LogUtil.d(TAG, "connection--get--Url=" + requestUrl.toString());
            // Below API level 8, LegacyHttpsSupport.installPlatformTrust is called before
            // openConnection, so the new connection is created after it.
            if (Build.VERSION.SDK_INT < 8) {
                LogUtil.d(TAG, "小于2.2");
                LegacyHttpsSupport.installPlatformTrust();
            }
            connection = (HttpsURLConnection) requestUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setDoOutput(false);
            // Request properties must be set before connect. A connected HttpURLConnection rejects
            // further property changes. An output stream would turn the GET into a POST.
            if ((this.headers != null) && (!this.headers.isEmpty())) {
                Iterator headerIterator = this.headers.entrySet()
                        .iterator();
                while (headerIterator.hasNext()) {
                    Map.Entry header = (Map.Entry) headerIterator.next();
                    connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                }
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            LogUtil.d(TAG, "connection--get--StateCode=" + responseCode);
            // The body is read inside try, before the finally block disconnects. Any other status
            // leaves responseText null, so the parse below fails and null is returned.
            if (responseCode == 200) {
                responseText = readStream(connection.getInputStream());
                LogUtil.d(TAG, "connection--get--response:" + responseText);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            return new JSONObject(responseText);
        } catch (Exception e) {
            LogUtil.e(TAG, "JSONException", e);
        }
        return null;
    }

    /**
     * Encodes params as a form body like the GET paths, but writes it as UTF-8 bytes to the
     * connection's output stream; with no params an empty body is written. getResponseCode sends
     * the request. Only the connect timeout is set here.
     */
    private JSONObject postViaConnection() {
        HttpsURLConnection connection = null;
        StringBuilder builder = new StringBuilder();
        String responseText = null;
        try {
            if ((this.params != null) && (!this.params.isEmpty())) {
                Iterator iterator = this.params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.append((String) entry.getKey()).append("=")
                            .append(URLEncoder.encode((String) entry.getValue(), "UTF-8")).append("&");
                }
                builder.deleteCharAt(-1 + builder.length());
            }
            if (Build.VERSION.SDK_INT < 8) {
                LogUtil.d(TAG, "小于2.2");
                LegacyHttpsSupport.installPlatformTrust();
            }
            URL requestUrl = new URL(this.url);
            LogUtil.d(TAG, "connection--post--url=" + this.url);
            connection = (HttpsURLConnection) requestUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(connectTimeout);
            connection.setDoOutput(true);
            // getOutputStream with doOutput true makes this request a POST. The body is written
            // before the header loop runs.
            connection.getOutputStream().write(builder.toString().getBytes("UTF-8"));
            LogUtil.d(TAG, "connection--post--data=" + builder.toString());
            if ((this.headers != null) && (!this.headers.isEmpty())) {
                Iterator headerIterator = this.headers.entrySet().iterator();
                while (headerIterator.hasNext()) {
                    Map.Entry header = (Map.Entry) headerIterator.next();
                    connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                }
            }
            int responseCode = connection.getResponseCode();
            LogUtil.d(TAG, "connection--post--StateCode=" + responseCode);
            if (responseCode == 200) {
                responseText = readStream(connection.getInputStream());
                LogUtil.d(TAG, "connection--post--response:" + responseText);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception", e);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        try {
            return new JSONObject(responseText);
        } catch (Exception e) {
            LogUtil.e(TAG, "JSONException", e);
        }
        return null;
    }

    /**
     * configureProxy runs on every call, so the proxy fields match the network at that moment. A
     * mode that is neither GET nor POST, including null, returns null without any network access.
     */
    public final JSONObject execute() {
        if (this.mode == HttpRequestMode.GET)
            return configureProxy() ? getViaClient() : getViaConnection();
        if (this.mode == HttpRequestMode.POST)
            return configureProxy() ? postViaClient() : postViaConnection();
        return null;
    }
}
