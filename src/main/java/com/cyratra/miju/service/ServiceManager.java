package com.cyratra.miju.service;

import android.app.Activity;
import android.content.Context;

import com.cyratra.miju.cache.AppRepository;

/**
 * 存放基本对象，Activity/Context
 */
public final class ServiceManager extends SyncManager {

	private Context context11;

	private ServiceManager(Context context) {
		super(context);
		this.context11 = context;
		init2();
	}

	private static ServiceManager instance;

	/**
	 * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
	 */
	public static ServiceManager getInstance(Context ctx) {
		if (instance == null) {
			// Holds the application context so the singleton does not keep an Activity alive.
			instance = new ServiceManager(ctx.getApplicationContext());
		}
		return instance;
	}

	private void init2() {
		if (context11 instanceof Activity) {
			Activity activity = (Activity) context11;
		}
		// threadCache must be set before init() runs.
		threadCache = AppRepository.getInstance(context11);
		init();
	}

	public void upSync() {
		if (context11 instanceof Activity) {
			((AppRepository) threadCache).verifyNotActivity();
		}

	}

}
