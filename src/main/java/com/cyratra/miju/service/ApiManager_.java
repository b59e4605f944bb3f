package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.RestClientNoSSL_;
import com.cyratra.miju.api.RestClient_;

/**
 * RestClientProxy under its bean name, used by some screens; a shared instance built like
 * ApiManager.
 */
public final class ApiManager_ extends RestClientProxy {

	private Context context;

	private ApiManager_(Context context) {
		this.context = context;
		noSslClient = new RestClientNoSSL_();
		restClient = new RestClient_();
		// Runs only after both clients are assigned.
		initTemplates();
	}

	private static ApiManager_ instance;

	/**
	 * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
	 */
	public static ApiManager_ getInstance_(Context ctx) {
		if (instance == null) {
			// Holds the application context so the singleton does not keep an Activity alive.
			instance = new ApiManager_(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Called by screens once their views are bound. The shared instance holds the application
	 * context and no views, so this only logs the binding.
	 */
	public void refresh() {
		logger.log("ApiManager_ bound; context " + context.getClass().getSimpleName());
	}

}
