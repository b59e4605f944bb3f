/*
 * Apache HttpClient TLS socket factory whose two socket-creating methods use its own SSLContext,
 * initialised with a DefaultTrustManager, instead of the trust store passed to the parent
 * constructor.
 */
package com.cyratra.miju.http;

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
 * 实现SSLSocketFactory接口
 *
 */
public class DefaultTrustSocketFactory extends SSLSocketFactory {
	/**
	 * Field initialisers run after super(truststore) returns, so sslContext already exists when
	 * the constructor body initialises it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public DefaultTrustSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

        TrustManager tm = new DefaultTrustManager(this);
        // Null key managers mean no client certificate is offered; null randomness lets the
        // provider pick its default source.
        sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
			throws IOException {
		return sslContext.getSocketFactory().createSocket(s, host, port,
				autoClose);
	}

}
