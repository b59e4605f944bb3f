/*
 * Builds the Intent that opens ClientHomepageUI_, with an optional customer id extra, and starts
 * it from the given context.
 */
package com.cyratra.miju.ui.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ClientHomepageIntentBuilder {
	private Context context;
	private final Intent intent;

	public ClientHomepageIntentBuilder(Context context1) {
		context = context1;
		intent = new Intent(context1, ClientHomepageUI_.class);
	}

	/**
	 * Stored under the key "customerId"; returning this lets calls chain.
	 */
	public ClientHomepageIntentBuilder withCustomerId(long l) {
		intent.putExtra("customerId", l);
		return this;
	}

	public void start() {
		context.startActivity(intent);
	}

	/**
	 * Only an Activity can deliver a result, so any other context starts the screen plainly and
	 * the request code i goes unused.
	 */
	public void startForResult(int i) {
		if ((context instanceof Activity)) {
			((Activity) context).startActivityForResult(intent, i);
		} else {
			context.startActivity(intent);
		}
	}
}
