package com.zentero.insdk;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Implements X509TrustManager by handing every check to the platform's default trust manager;
 * trustAllHosts below does not install this class, it installs the platform trust managers.
 */
final class TrustAllManager2 implements X509TrustManager {
	public final void checkClientTrusted(X509Certificate[] ax509certificate,
			String s) throws CertificateException {
		TrustAllManager.platformTrustManager().checkClientTrusted(ax509certificate, s);
	}

	public final void checkServerTrusted(X509Certificate[] ax509certificate,
			String s) throws CertificateException {
		TrustAllManager.platformTrustManager().checkServerTrusted(ax509certificate, s);
	}

	/**
	 * Returns the same shared empty array on every call, never null.
	 */
	public final X509Certificate[] getAcceptedIssuers() {
		return _x509Certificates;
	}

	private static final X509Certificate[] _x509Certificates = new X509Certificate[0];

	/**
	 * Filled on the first successful factory lookup; later calls reuse it and skip the factory.
	 */
	static TrustManager[] trustManagers;

	// Installs a hostname verifier and the platform's trust managers as the HttpsURLConnection defaults.
	static void trustAllHosts() {
		HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier2());
		SSLContext context = null;
		try {
			if (trustManagers == null) {
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory use the platform's default trust anchors.
				factory.init((KeyStore) null);
				trustManagers = factory.getTrustManagers();
			}
			// A new SSLContext is built on every call, even when trustManagers is already cached.
			context = SSLContext.getInstance("TLS");
			context.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		// This replaces the process-wide default, so every HttpsURLConnection opened afterwards
		// uses this factory.
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}
}
