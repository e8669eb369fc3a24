package com.zentero.insdk;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Static init runs on first construction. That happens before setDefaultHostnameVerifier takes
 * effect, so the field never refers to this class.
 */
final class PlatformHostnameVerifier implements HostnameVerifier {
    // The platform verifier in place before this class replaced it as the default.
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public final boolean verify(String hostname, SSLSession session) {
        return platformVerifier.verify(hostname, session);
    }
}
