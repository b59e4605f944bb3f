// Stands in for the Baidu location SDK's com.baidu.location.LocationClient (the SDK is not served): hands on to
// Android's LocationManager and reports the device's last known fix to the registered listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Starting, and each requestLocation while started, reports the newest last known fix of all
 * device providers, on the main thread after the call returns; requests made before that report
 * is out share it. Without a fix (or without the location permission) nothing is reported.
 */
public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean started;
	private boolean reportPending;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * The SDK's requestLocation returns a status code, 1 when the client is not started; this stub
	 * returns nothing.
	 */
	public void requestLocation() {
		if (!started || reportPending) {
			return;
		}
		Location best = null;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager != null) {
			for (String provider : manager.getProviders(true)) {
				try {
					Location fix = manager.getLastKnownLocation(provider);
					if (fix != null && (best == null || fix.getTime() > best.getTime())) {
						best = fix;
					}
				} catch (SecurityException e) {
					Log.w("LocationClient", "no permission for provider " + provider, e);
				}
			}
		}
		if (best == null) {
			return;
		}
		final BDLocation location = new BDLocation(best);
		reportPending = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				reportPending = false;
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
