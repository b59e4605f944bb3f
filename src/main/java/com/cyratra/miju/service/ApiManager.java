/*
 * Lazily created singleton that holds the application context, builds the two REST clients
 * inherited from RestClientProxy (one of them without SSL), and then calls initTemplates.
 * getInstance stores the application context of whatever is passed in, and later calls ignore
 * their argument and return the first instance.
 */
package com.cyratra.miju.service;

import android.app.Activity;
import android.content.Context;

import com.cyratra.miju.api.RestClientNoSSL_;
import com.cyratra.miju.api.RestClient_;

/**
 * 存放基本对象，Activity/Context
 */
public final class ApiManager extends RestClientProxy {
	
	private Context context;
	
	private ApiManager(Context context) {
		this.context = context;
		init();
	}

	private static ApiManager instance;

	public static ApiManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new ApiManager(ctx.getApplicationContext());
		}
		return instance;
	}
	
	private void init() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
		}
		noSslClient = new RestClientNoSSL_();
		restClient = new RestClient_();
		
		initTemplates();
	}

	public void refresh() {
		if (context instanceof Activity) {
		}
	}
	
	
}
