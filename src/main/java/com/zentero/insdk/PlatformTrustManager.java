/*
 * Installs process-wide HTTPS defaults whose checks defer to the platform. installPlatformTrust
 * sets a hostname verifier that forwards to the previous default, and sets a TLS socket factory
 * built on this trust manager. Each certificate check then looks up the platform's default X509
 * trust manager and delegates to it. Only connections opened after installPlatformTrust use these
 * defaults.
 */
package com.zentero.insdk;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    private static final X509Certificate[] noCertificates = new X509Certificate[0];
    /**
     * Created on the first install and reused by later installs.
     */
    private static TrustManager[] trustManagers;

    public static void installPlatformTrust() {
        // Evaluating new PlatformHostnameVerifier() first loads that class. This captures the
        // current default verifier before this call replaces it.
        HttpsURLConnection
                .setDefaultHostnameVerifier(new PlatformHostnameVerifier());
        if (trustManagers == null) {
            trustManagers = (new TrustManager[]{new PlatformTrustManager()});
        }
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. A new SSLContext is built
            // on each call and replaces the previous default factory.
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                .getSocketFactory());
    }

    // Certificate checks are delegated to the platform's default trust manager.
    static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // A new factory is built on every call, so each certificate check repeats this lookup.
            // A null KeyStore selects the system's default trust store, and the first
            // X509TrustManager found is used.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    public final void checkClientTrusted(X509Certificate[] certificates,
                                         String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(certificates, authType);
    }

    public final void checkServerTrusted(X509Certificate[] certificates,
                                         String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(certificates, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        // Advertises no accepted issuers. One shared array serves because a zero-length array
        // cannot be changed.
        return noCertificates;
    }
}
