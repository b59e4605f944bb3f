/*
 * Owns one Baidu LocationClient, which the constructor starts and asks for a fix, with a
 * LocationListener registered to handle results. release and stopLocation stop the client without
 * discarding it, and restart starts it again.
 */
package com.cyratra.miju.ui.location;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * 位置管理器
 */
public class LocationManager implements LocationStopper {
	private LocationClient locationClient = null;
	Context context;
	static LocationManager instance;

	public LocationManager(Context ctx) {
		this.context = ctx;
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new LocationListener(this, ctx));

		locationClient.start();
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		}
	}

	/**
	 * Lazy singleton: the first caller's context is kept and later contexts are ignored; the
	 * public constructor never sets instance.
	 */
	public static LocationManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManager(context);
		}
		return instance;
	}

	/**
	 * 释放
	 */
	public void release() {
		if (locationClient != null && locationClient.isStarted()) {
			// The client is kept, so restart can start it again.
			locationClient.stop();
		}
	}

	/**
	 * 重启
	 */
	public void restart() {
		// Unlike the constructor, it does not call requestLocation after starting.
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
	}

	@Override
	public void stopLocation() {
		if (locationClient != null && locationClient.isStarted())
			locationClient.stop();
	}
}
