/*
 * X509TrustManager that hands every client check, server check and accepted-issuer request to the
 * platform's default trust manager, so certificates are judged against the system trust store.
 */
package com.cyratra.miju.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 证书校验交给系统默认的 X509TrustManager
class DefaultTrustManager implements X509TrustManager {

    final DefaultTrustSocketFactory socketFactory;

    private final X509TrustManager systemManager;

    DefaultTrustManager(DefaultTrustSocketFactory socketFactory)
            throws NoSuchAlgorithmException, KeyStoreException {
        this.socketFactory = socketFactory;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising the factory with a null KeyStore makes it load the platform's default trust
        // store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // The first X509TrustManager the factory returns is used; if there is none, the
        // constructor fails with KeyStoreException instead of leaving systemManager null.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        this.systemManager = found;
    }

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// A rejected chain surfaces as the CertificateException thrown by the delegate.
		systemManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return systemManager.getAcceptedIssuers();
	}
}
