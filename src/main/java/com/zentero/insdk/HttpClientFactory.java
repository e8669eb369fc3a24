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

/**
 * host and port record the last createClient call. LenientSslSocketFactory reads them only for
 * logging.
 */
public final class HttpClientFactory {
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
		DefaultHttpClient defaulthttpclient;
		try {
			KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty keystore, which is passed only to the superclass
			// constructor.
			truststore.load(null, null);
			LenientSslSocketFactory lenientsslsocketfactory = new LenientSslSocketFactory(this, truststore);
			lenientsslsocketfactory.setHostnameVerifier(LenientSslSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			HttpParams httpparams = new BasicHttpParams();
			// The same timeout, in milliseconds, bounds both the connect and each read.
			httpparams.setParameter("http.connection.timeout", timeout);
			httpparams.setParameter("http.socket.timeout", timeout);
			HttpProtocolParams.setVersion(httpparams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpparams, "UTF-8");
			// Built only for its connection manager. The returned client is a second one that
			// shares this manager and carries the params.
			DefaultHttpClient defaulthttpclient1 = new DefaultHttpClient();
			ClientConnectionManager clientconnectionmanager = defaulthttpclient1.getConnectionManager();
			SchemeRegistry sch = clientconnectionmanager.getSchemeRegistry();
			sch.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// Below API level 8, https goes through LenientSslSocketFactory; later levels use the
			// library's default factory.
			if (Build.VERSION.SDK_INT < 8) {
				LogUtil.d(TAG, "小于2.2");
				sch.register(new Scheme("https", lenientsslsocketfactory, 443));
			} else {
				sch.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			}
			defaulthttpclient = new DefaultHttpClient(clientconnectionmanager, httpparams);

		} catch (Exception exception) {
			LogUtil.e(TAG, "Exception", exception);
			defaulthttpclient = new DefaultHttpClient();
		}
		return defaulthttpclient;
	}
}
