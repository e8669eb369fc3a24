package com.zentero.insdk;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier2 implements HostnameVerifier {
	/**
	 * This is set when the class loads, at the new call in trustAllHosts, before that call
	 * installs it. verify therefore delegates to the earlier default and not to itself.
	 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public final boolean verify(String hostname, SSLSession session) {
		return platformVerifier.verify(hostname, session);
	}
}
