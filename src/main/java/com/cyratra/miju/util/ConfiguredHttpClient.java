package com.cyratra.miju.util;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * The image download client: a DefaultHttpClient over HttpImageDownloader's shared connection
 * pool and parameters.
 */
public class ConfiguredHttpClient extends DefaultHttpClient {
	public ConfiguredHttpClient(ClientConnectionManager connectionManager, HttpParams params) {
		// All behaviour comes from the manager and parameters given; this class adds none of its
		// own.
		super(connectionManager, params);
	}
}
