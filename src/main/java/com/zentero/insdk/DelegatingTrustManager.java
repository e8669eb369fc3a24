package com.zentero.insdk;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Stores its factory and client, but no method here reads either of them. Every certificate check
 * is handed to the platform's default trust manager.
 */
final class DelegatingTrustManager implements X509TrustManager {
	final LenientSslSocketFactory factory;
	final HttpClientFactory client;
	DelegatingTrustManager(LenientSslSocketFactory factory, HttpClientFactory client) {
		this.factory = factory;
		this.client = client;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
		PlatformTrustManager.platformTrustManager().checkClientTrusted(certificates, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
		PlatformTrustManager.platformTrustManager().checkServerTrusted(certificates, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns null rather than an empty array.
		return null;
	}
}
