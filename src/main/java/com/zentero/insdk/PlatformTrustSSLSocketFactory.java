/*
 * Subclass of Apache's SSLSocketFactory that serves sockets from its own TLS SSLContext instead of
 * the superclass's. That context is initialised with one PlatformTrustManager and no key managers.
 * The key store only satisfies the superclass constructor. MyHttpClient passes itself as owner, so
 * the layered createSocket can log the requested host and port next to the ones the owner stored.
 */
package com.zentero.insdk;

import com.zentero.framework.LogUtil;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Hands out sockets from its own TLS context rather than from the superclass. Certificate checks
 * go through PlatformTrustManager.
 */
public final class PlatformTrustSSLSocketFactory extends SSLSocketFactory
{
	/**
	 * 安全套接层上下文
	 */
	SSLContext sslContext;
    final MyHttpClient owner;
    
    public PlatformTrustSSLSocketFactory(final MyHttpClient owner, final KeyStore keyStore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException {
        super(keyStore);
        this.sslContext = SSLContext.getInstance("TLS");
        this.owner = owner;
        // With null key managers no client certificate is offered. A null SecureRandom lets the
        // context pick its default source.
        final TrustManager[] array = {new PlatformTrustManager()};
        this.sslContext.init(null, array, null);
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Returns an unconnected socket, which the connection layer connects later.
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(final Socket socket, final String host, final int port,
                                     final boolean autoClose) throws IOException {
        LogUtil.d(MyHttpClient.logTag, "host = " + host + "port = " + port + "mHost = " + this.owner.host + "mPort = " + this.owner.port);
        // The given port is replaced by 443. The wrapped socket is already connected, so this
        // number reaches only the TLS layer and never changes where the socket connects.
        return this.sslContext.getSocketFactory().createSocket(socket, host, 443, autoClose);
    }
}
