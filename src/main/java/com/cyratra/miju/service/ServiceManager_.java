package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.cache.AppRepository;

/**
 * SyncManager under its bean name, used by some screens; a shared instance built like
 * ServiceManager.
 */
public final class ServiceManager_ extends SyncManager {

	private Context appContext;

	private ServiceManager_(Context context) {
		super(context);
		this.appContext = context;
		// threadCache must be set before init() runs.
		threadCache = AppRepository.getInstance(context);
		init();
	}

	private static ServiceManager_ instance;

	/**
	 * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
	 */
	public static ServiceManager_ getInstance_(Context ctx) {
		if (instance == null) {
			// Holds the application context so the singleton does not keep an Activity alive.
			instance = new ServiceManager_(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Called by screens once their views are bound. The shared instance holds the application
	 * context and no views, so this only logs the binding.
	 */
	public void upSync() {
		log("ServiceManager_ bound; context " + appContext.getClass().getSimpleName());
	}

}
