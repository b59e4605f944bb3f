/*
 * Downloads the body of a URL as a byte array through Apache HttpClient and turns transport
 * failures into ServerException codes. getHttpClient builds a client from ClientConfig settings on
 * top of one ThreadSafeClientConnManager. createConnectionManager creates that manager lazily and
 * keeps it in a static field for every later client. download skips empty urls and returns
 * whatever ByteArrayResponseHandler produces from the response.
 */
package com.cyratra.miju.util;

import com.cyratra.miju.exception.ApiException;
import com.cyratra.miju.exception.ServerException;
import com.cyratra.miju.http.AppLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpImageDownloader {
  private static ClientConfig config = new ClientConfig();

  private static HttpClient httpClient;
  private static ClientConnectionManager connectionManager;

  /**
   * Both factory methods lock the class monitor, so the nested createConnectionManager call
   * re-enters the same lock and only one manager is stored.
   */
  private static synchronized HttpClient getHttpClient() {
    if (httpClient != null) {
      return httpClient;
    }

        /*lazy initialization*/

    if (connectionManager == null) {
      connectionManager = createConnectionManager();
    }

    HttpParams httpParams = new BasicHttpParams();

    // Timeouts are set in milliseconds only when configured above zero; otherwise the library
    // defaults apply.
    if (config.getConnectTimeout() > 0) {
      httpParams.setIntParameter("http.connection.timeout", config.getConnectTimeout());
    }

    if (config.getReadTimeout() > 0) {
      httpParams.setIntParameter("http.socket.timeout", config.getReadTimeout());
    }

    // Turns off the Expect: 100-continue handshake and sends the configured app name as the
    // User-Agent over HTTP/1.1.
    HttpProtocolParams.setUseExpectContinue(httpParams, false);
    HttpProtocolParams.setUserAgent(httpParams, config.getAppName());
    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

    DefaultHttpClient defaultHttpClient = new ConfiguredHttpClient(connectionManager, httpParams);
    // Request and response interceptors are added only when the config is enabled.
    if (config.isEnabled()) {
      defaultHttpClient.addRequestInterceptor(new RequestInterceptor());
      defaultHttpClient.addResponseInterceptor(new ResponseInterceptor());
    }

    // true also allows retrying requests that were already sent; at zero or below the client's
    // default handler is kept.
    if (config.getRetryCount() > 0) {
      defaultHttpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(config.getRetryCount(), true));
    }

    return defaultHttpClient;
  }

  public static byte[] download(String url) throws ServerException {
    AppLogger.trace("Download url content : {} ", url);
    byte[] content = null;

    // When StringUtils2 reports the url as empty, no request is made and null is returned.
    if (!StringUtils2.isEmpty(url)) {
      try {
        HttpGet httpMethod = new HttpGet(url);

        HttpClient httpClient = getHttpClient();
        content = httpClient.execute(httpMethod, new ByteArrayResponseHandler());
      } catch (SocketTimeoutException ex) {
        throw new ServerException(1101, ex);
      } catch (ClientProtocolException ex) {
        throw new ServerException(1110, ex);
      } catch (IOException ex) {
        throw new ServerException(1102, ex);
      } catch (ApiException ex) {
        // An ApiException keeps its own error type and detail in the new ServerException.
        throw new ServerException(ex.getErrorType(), ex.getDetail());
      } catch (NullPointerException ex) {
      }
    }
    return content;
  }

  private static synchronized ClientConnectionManager createConnectionManager() {
    if (connectionManager != null) {
      return connectionManager;
    }


        /* lazy initialization */

    SchemeRegistry schemeRegistry = new SchemeRegistry();
    // Only the http and https schemes are registered, on their default ports 80 and 443, so URLs
    // with any other scheme cannot be routed.
    var httpScheme = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
    var httpsScheme = new Scheme("https", SSLSocketFactory.getSocketFactory(), 443);

    schemeRegistry.register(httpScheme);
    schemeRegistry.register(httpsScheme);

    var connectionParams = new BasicHttpParams();
    // The pool holds at most 128 connections in total, and a request waits up to 30 000 ms for a
    // free one.
    ConnManagerParams.setMaxTotalConnections(connectionParams, 128);
    ConnManagerParams.setTimeout(connectionParams, 30 * 1000);

    connectionManager = new ThreadSafeClientConnManager(connectionParams, schemeRegistry);

    return connectionManager;
  }

}
