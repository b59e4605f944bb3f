/*
 * Lazily created singleton SyncManager bound to the application context. The constructor passes
 * that context to the parent, and init2 then sets the inherited threadCache to the shared
 * AppRepository before running the inherited init. Later getInstance calls return the first
 * instance and ignore their argument.
 */
package com.cyratra.miju.service;

import android.app.Activity;
import android.content.Context;

import com.cyratra.miju.cache.AppRepository;

/**
 * 存放基本对象，Activity/Context
 */
public final class ServiceManager extends SyncManager {

	private Context appContext;

	private ServiceManager(Context context) {
		super(context);
		this.appContext = context;
		init2();
	}

	private static ServiceManager instance;

	public static ServiceManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new ServiceManager(ctx.getApplicationContext());
		}
		return instance;
	}

	private void init2() {
		threadCache = AppRepository.getInstance(appContext);
		init();
	}

	public void upSync() {
		if (appContext instanceof Activity) {
			((AppRepository) threadCache).verifyNotActivity();
		}

	}

}
