/*
 * Sets process-wide HttpsURLConnection defaults. installFactoryTrust installs a
 * PlatformHostnameVerifier and a TLS socket factory built from the platform's default trust
 * managers, which it caches in trustManagers on the first call. The class's own check methods
 * forward each certificate chain to PlatformTrustManager.platformTrustManager() and report an
 * empty issuer list.
 */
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
 * installFactoryTrust below does not install this class, it installs the platform trust managers.
 */
final class FactoryTrustManager implements X509TrustManager {
	public final void checkClientTrusted(X509Certificate[] certificates,
			String authType) throws CertificateException {
		PlatformTrustManager.platformTrustManager().checkClientTrusted(certificates, authType);
	}

	public final void checkServerTrusted(X509Certificate[] certificates,
			String authType) throws CertificateException {
		PlatformTrustManager.platformTrustManager().checkServerTrusted(certificates, authType);
	}

	public final X509Certificate[] getAcceptedIssuers() {
		// Returns one shared zero-length array, so callers see no accepted issuers and no array is
		// allocated per call.
		return noCertificates;
	}

	private static final X509Certificate[] noCertificates = new X509Certificate[0];

	/**
	 * Filled once from TrustManagerFactory and reused by later installFactoryTrust calls. It is
	 * package-visible, so if other code sets it first, that array is installed instead.
	 */
	static TrustManager[] trustManagers;

	// Installs a hostname verifier and the platform's trust managers as the HttpsURLConnection defaults.
	static void installFactoryTrust() {
		HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());
		SSLContext context = null;
		try {
			if (trustManagers == null) {
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory fall back to the system's default CA store.
				factory.init((KeyStore) null);
				trustManagers = factory.getTrustManagers();
			}
			context = SSLContext.getInstance("TLS");
			// Null key managers means no client certificate is offered. The SecureRandom supplies
			// the handshake's randomness.
			context.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		// Only HttpsURLConnection instances created after this call pick up the new factory.
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}
}
