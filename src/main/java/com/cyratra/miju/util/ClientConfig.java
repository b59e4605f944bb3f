/*
 * Holds HTTP client settings with defaults set in the constructor: connect timeout 10000, read
 * timeout 120000, five retries with zero delay, max connections -1, enabled, and the same default
 * user agent and app name. Setters are protected final, so values change only from subclasses or
 * the same package, while the final public getters cannot be overridden.
 */
package com.cyratra.miju.util;

import java.io.Serializable;

public class ClientConfig implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -8586923944630458886L;
	private String appName;
	private int maxConnections;
	private int connectTimeout;
	private int readTimeout;
	private int retryDelay;
	private int retryCount;
	private boolean enabled;
	private String userAgent;

	public ClientConfig() {
		setMaxConnections(-1);
		setConnectTimeout(10000);
		setReadTimeout(120000);
		setRetryDelay(0);
		setRetryCount(5);
		setEnabled(true);

		setUserAgent("DemoApp");
		setAppName("DemoApp");
	}

	public final String getAppName() {
		return this.appName;
	}

	protected final void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	protected final void setAppName(String appName) {
		this.appName = appName;
	}

	protected final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final int getConnectTimeout() {
		return this.connectTimeout;
	}

	protected final void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	protected final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public final int getReadTimeout() {
		return this.readTimeout;
	}

	protected final void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public final int getRetryDelay() {
		return this.retryDelay;
	}

	protected final void setRetryDelay(int retryDelay) {
		this.retryDelay = retryDelay;
	}

	public final int getRetryCount() {
		return this.retryCount;
	}

	protected final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
