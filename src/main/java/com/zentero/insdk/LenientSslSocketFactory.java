/*
 * An Apache SSLSocketFactory that makes its sockets from its own TLS SSLContext, set up with the
 * platform's default trust managers, rather than from the key store passed to the superclass.
 * Layered sockets are wrapped over an existing connection and then checked with the configured
 * hostname verifier before being returned.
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
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class LenientSslSocketFactory extends SSLSocketFactory {
	/**
	 * Created as the object is built. getInstance can throw NoSuchAlgorithmException, which the
	 * constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");
	/**
	 * Kept so createSocket can log the host and port that HttpClientFactory last stored.
	 */
	final  HttpClientFactory owner;

	public LenientSslSocketFactory(HttpClientFactory owner, KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(keyStore);
		this.owner = owner;
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init((KeyStore) null);
		sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
	}

	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		LogUtil.d(HttpClientFactory.TAG, "host = " + host + "port = " + port + "mHost = " + owner.host + "mPort = " + owner.port);
		// The layered socket is always created with port 443, whatever port holds.
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, 443, autoClose);
		// A name mismatch makes verify throw an IOException, so the wrapped socket never reaches
		// the caller.
		getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
		return sslSocket;
	}

}
