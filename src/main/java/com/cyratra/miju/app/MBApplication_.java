/*
 * Subclass that fills the parent's injected fields before the parent's onCreate runs. It also
 * moves the two @Background methods onto BackgroundExecutor. Inside those tasks a RuntimeException
 * is logged and dropped, so callers are never told whether the work succeeded.
 */
package com.cyratra.miju.app;

import android.util.Log;

import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;

public final class MBApplication_ extends MBApplication {
	@Override
	public void onCreate() {
		// Must come first: the parent's onCreate reads prefs and sessionManager right away.
		initBeans();
		super.onCreate();
	}

	private void initBeans() {
		this.prefs = new MijuPreferences(this);
		this.httpClient = ApiManager.getInstance(this);
		sessionManager = ServiceManager.getInstance(this);
		remoteService = ServiceHub.getInstance(this);
	}

	@Override
	public void initImageLoader() {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Only RuntimeException is caught here; an Error thrown by the parent's method
				// still propagates on the executor's thread.
				try {
					MBApplication_.super.initImageLoader();
				} catch (RuntimeException e) {
					Log.e("MBApplication_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

	@Override
	public void initAccount() {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					MBApplication_.super.initAccount();
				} catch (RuntimeException e) {
					Log.e("MBApplication_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}
}
