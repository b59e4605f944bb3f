package com.cyratra.miju.net.http;

import com.cyratra.miju.http.DefaultTrustSocketFactory;

import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Builds the Apache HttpClient behind the REST template: one thread-safe connection pool shared by
 * the background tasks, plain sockets for http, and for https DefaultTrustSocketFactory, which
 * checks server certificates against the system's trusted authorities.
 */
public class SslHttpClientFactory {

    public static HttpClient createHttpClient() {
        HttpParams params = new BasicHttpParams();
        // HTTP/1.1, with UTF-8 as the content charset for bodies that name none.
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

        SchemeRegistry registry = new SchemeRegistry();
        // Default ports: 80 for http and 443 for https.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", createSslSocketFactory(), 443));

        // The thread-safe manager lets the background tasks use this one client at the same time.
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }

    /**
     * The trust store handed to the Apache factory stays empty: DefaultTrustSocketFactory makes its
     * sockets from its own TLS context, which trusts the system's authorities.
     */
    private static DefaultTrustSocketFactory createSslSocketFactory() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty store; a KeyStore that was never loaded throws
            // when it is used.
            trustStore.load(null, null);
            return new DefaultTrustSocketFactory(trustStore);
        } catch (Exception e) {
            // Rethrown unchecked, so createHttpClient declares no exception.
            throw new IllegalStateException("TLS is not available: " + e.getMessage(), e);
        }
    }
}
