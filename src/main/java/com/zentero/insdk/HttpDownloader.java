/*
 * Downloads a URL into a file and chooses the transport from the active network. On a mobile
 * connection whose APN name ends in "wap", it POSTs through an Apache client routed via a proxy;
 * on any other connection it POSTs over HttpsURLConnection. download sets proxyHost and proxyPort
 * before postDownload reads them, so those fields carry state from one attempt to the next. Both
 * transports check free storage before saveStream copies the body to disk. download repeats the
 * whole attempt, re-reading the network each time.
 */
package com.zentero.insdk;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.zentero.framework.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpDownloader {
    /**
     * Used only to look up the current network in download.
     */
    private Activity activity;
    /**
     * Set by download for the listed APN names and read by postDownload; they stay null and 0
     * until one of those names has been seen.
     */
    private String proxyHost;
    private int proxyPort;

    public HttpDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the folder and the file when missing, then copies the stream in 4096-byte chunks
     * until read returns -1. FileOutputStream opens without append, so any earlier content is
     * replaced. Returns the file, or null when any step throws. folderPath is joined directly to
     * fileName, so it must end with a separator.
     */
    private static File saveStream(String folderPath, String fileName, InputStream input) {
        OutputStream output = null;
        try {
            File folder = new File(folderPath);
            if (!folder.exists())
                folder.mkdirs();
            File file = new File(folderPath + fileName);
            if (!file.exists())
                file.createNewFile();
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            while (true) {
                // read may fill only part of the buffer, so only the count it returns is written.
                int read = input.read(buffer);
                if (read == -1)
                    break;
                output.write(buffer, 0, read);
            }
            output.flush();
            return file;
        } catch (Exception e) {
            LogUtil.e("HttpDownloader", "Exception", e);
            return null;
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                LogUtil.e("HttpDownloader", "Exception", e);
            }
        }
    }

    // Percent-encodes only the characters that take more than one byte in the platform charset.
    private static String encodeUri(String uri)
            throws UnsupportedEncodingException {
        LogUtil.d("HttpDownloader", "uriEncode = " + uri);
        // Spaces are replaced before the loop, so they become %20 rather than the + that
        // URLEncoder would give. The '%' that this adds is a single-byte character and is kept as
        // it is.
        String escaped = uri.replaceAll(" ", "%20");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < escaped.length(); i++) {
            char ch = escaped.charAt(i);
            byte[] bytes = String.valueOf(ch).getBytes();
            if ((bytes == null) || (bytes.length <= 0))
                throw new UnsupportedEncodingException();
            // Example with a UTF-8 platform charset: "a b/é" becomes "a%20b/%C3%A9". ASCII
            // characters such as / ? & = pass through unchanged.
            if (bytes.length == 1)
                buffer.append(ch);
            else
                buffer.append(URLEncoder.encode(new String(bytes), "UTF-8"));
        }
        return buffer.toString();
    }

    // Requires three times the download size to be free.
    private static boolean hasEnoughSpace(long size) {
        long blockSize;
        long availableBlocks;
        // Measures external storage when it is mounted, otherwise the system root partition. Free
        // bytes are available blocks times block size. Example: 10,000 free blocks of 4096 bytes
        // give 40,960,000 bytes, which passes for sizes up to 13,653,333 bytes. An unknown length
        // of -1 makes the limit -3, so it always passes.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(externalDir.getPath());
            blockSize = stat.getBlockSize();
            stat.getBlockCount();
            availableBlocks = stat.getAvailableBlocks();
        } else {
            File rootDir = Environment.getRootDirectory();
            StatFs stat = new StatFs(rootDir.getPath());
            blockSize = stat.getBlockSize();
            stat.getBlockCount();
            availableBlocks = stat.getAvailableBlocks();
        }
        LogUtil.d("HttpDownloader", "剩余空间:" + availableBlocks * blockSize / 1024L + "KB");
        return availableBlocks * blockSize > 3L * size;
    }

    /**
     * The request is a POST with an empty body: doOutput with getOutputStream makes it a POST, and
     * getResponseCode then sends it. On API levels below 8, the process-wide verifier and socket
     * factory are installed before openConnection, so this connection picks them up. Only a 200
     * response is saved. getContentLength is -1 when the length is unknown.
     */
    private static boolean httpsDownload(String url, String folderPath, String fileName) {
        try {
            if (Build.VERSION.SDK_INT < 8) {
                LogUtil.d("HttpDownloader", "小于2.2");
                PlatformTrustManager.installPlatformTrust();
            }
            HttpsURLConnection connection =
                    (HttpsURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream();
            int responseCode = connection.getResponseCode();
            LogUtil.d("HttpDownloader", "down--StateCode=" + responseCode);
            boolean saved;
            if (responseCode == 200) {
                int contentLength = connection.getContentLength();
                InputStream input = connection.getInputStream();
                // Because of &&, the body is read only when the space check passes. The input is
                // closed afterwards whether or not it was saved.
                saved = hasEnoughSpace(contentLength) && saveStream(folderPath, fileName, input) != null;
                input.close();
            } else {
                saved = false;
            }
            return saved;
        } catch (Exception e) {
            LogUtil.e("HttpDownloader", "Exception", e);
            return false;
        }
    }

    /**
     * Uses an Apache client from HttpClientFactory with a timeout value of 60000 and sets the
     * proxy as the default route, so the request goes via proxyHost:proxyPort. The URL passes
     * through encodeUri. Form headers are set, but no body is attached. The result is true only
     * for status 200 with enough space and a saved file; a null response, any other status or any
     * exception gives false.
     */
    private boolean postDownload(String url, String folderPath, String fileName) {
        try {
            DefaultHttpClient client = (DefaultHttpClient) new HttpClientFactory().createClient(60000, this.proxyHost, this.proxyPort);
            HttpHost proxy = new HttpHost(this.proxyHost, this.proxyPort);
            client.getParams().setParameter("http.route.default-proxy", proxy);
            HttpPost post = new HttpPost(encodeUri(url));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            post.setHeader("Charset", "UTF-8");
            HttpResponse response = client.execute(post);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                LogUtil.d("HttpDownloader", "httpclient--post--StateCode=" + statusCode);
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    long contentLength = entity.getContentLength();
                    InputStream input = entity.getContent();
                    boolean saved = hasEnoughSpace(contentLength) && saveStream(folderPath, fileName, input) != null;
                    input.close();
                    return saved;
                }
            }
            return false;
        } catch (Exception e) {
            LogUtil.e("HttpDownloader", "Exception", e);
            return false;
        }
    }

    public final boolean download(String url, String folderPath, String fileName) {
        int attempt = 1;
        while (true) {
            // The network is re-read on every attempt, so a switch between mobile data and another
            // network during retries also switches the transport.
            NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(this.activity);
            boolean isWap;
            if ((networkInfo != null) && (networkInfo.isAvailable())
                    && (networkInfo.getType() == 0)) {
                // Type 0 is mobile data. Example: APN "CMWAP" lower-cases to cmwap, selects the
                // first proxy and ends in wap, so postDownload is used. On wifi this block is
                // skipped and httpsDownload is used.
                String apn = networkInfo.getExtraInfo() == null ? "" : networkInfo.getExtraInfo().toLowerCase();
                LogUtil.d("type", "ni.getType() =" + apn);
                if ((apn.equals("cmwap")) || (apn.equals("uniwap")) || (apn.equals("3gwap"))) {
                    this.proxyHost = "10.0.0.172";
                    this.proxyPort = 80;
                } else if (apn.equals("ctwap")) {
                    this.proxyHost = "10.0.0.200";
                    this.proxyPort = 80;
                }
                // An APN that ends in wap but is not listed above still selects postDownload, with
                // the proxy fields keeping whatever values they already hold.
                isWap = apn.endsWith("wap");
            } else {
                isWap = false;
            }
            if (isWap ? postDownload(url, folderPath, fileName) : httpsDownload(url, folderPath, fileName))
                return true;
            // attempt starts at 1 and is checked only after a failure, so up to six attempts run
            // back to back, with no delay, before false is returned.
            if (attempt > 5)
                break;
            attempt++;
        }
        return false;
    }
}
