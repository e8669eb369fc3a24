package com.zentero.insdk;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Stores its factory and client, but no method here reads either of them. Every certificate check
 * is handed to the platform's default trust manager.
 */
final class AcceptAllTrustManager implements X509TrustManager {
	final LenientSslSocketFactory factory;
	final HttpClientFactory client;
	AcceptAllTrustManager(LenientSslSocketFactory lenientsslsocketfactory, HttpClientFactory httpclientfactory) {
		factory = lenientsslsocketfactory;
		client = httpclientfactory;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] ax509certificate, String s) throws CertificateException {
		TrustAllManager.platformTrustManager().checkClientTrusted(ax509certificate, s);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] ax509certificate, String s) throws CertificateException {
		TrustAllManager.platformTrustManager().checkServerTrusted(ax509certificate, s);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns null rather than an empty array.
		return null;
	}
}
