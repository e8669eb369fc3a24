/*
 * Builds an Apache DefaultHttpClient with the given value as both connect and read timeout,
 * HTTP/1.1 and UTF-8 content, and schemes for http on port 80 and https on port 443. Below API
 * level 8 (Android 2.2), https goes through LenientSslSocketFactory, which reads host and port
 * back from this object for logging. Otherwise the library's default SSLSocketFactory is used.
 */
package com.zentero.insdk;

import android.os.Build;

import com.zentero.framework.LogUtil;

import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientFactory {
	/**
	 * host and port are written by createClient and read only by LenientSslSocketFactory's log
	 * line.
	 */
	int port;
	String host;
	static String TAG = "MyHttpClient";

	/**
	 * @param timeout
	 *            超时
	 */
	public HttpClient createClient(int timeout, String host, int port) {
		this.host = host;
		this.port = port;
		DefaultHttpClient client;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) creates an empty key store; a KeyStore must be loaded before it is
			// handed on.
			trustStore.load(null, null);
			LenientSslSocketFactory socketFactory = new LenientSslSocketFactory(this, trustStore);
			socketFactory.setHostnameVerifier(LenientSslSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			HttpParams params = new BasicHttpParams();
			// Both timeouts are in milliseconds, and 0 makes the client wait without limit.
			params.setParameter("http.connection.timeout", timeout);
			params.setParameter("http.socket.timeout", timeout);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			DefaultHttpClient managerOwner = new DefaultHttpClient();
			// The scheme registry is taken from a throwaway client's connection manager. The
			// returned client is built on that same manager, so the registrations below apply to
			// it.
			ClientConnectionManager connectionManager = managerOwner.getConnectionManager();
			SchemeRegistry sch = connectionManager.getSchemeRegistry();
			sch.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			if (Build.VERSION.SDK_INT < 8) {
				LogUtil.d(TAG, "小于2.2");
				sch.register(new Scheme("https", socketFactory, 443));
			} else {
				sch.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			}
			client = new DefaultHttpClient(connectionManager, params);

		} catch (Exception exception) {
			LogUtil.e(TAG, "Exception", exception);
			// Any failure yields a client with library defaults, without the timeouts, version or
			// charset set above.
			client = new DefaultHttpClient();
		}
		return client;
	}
}
