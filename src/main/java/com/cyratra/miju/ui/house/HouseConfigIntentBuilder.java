/*
 * Builds an intent for the HouseConfigUI_ screen, with an optional config string extra, and
 * launches it. A result is requested only when the context is an Activity.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HouseConfigIntentBuilder {

	private final Intent intent;
	private Context context;

	public HouseConfigIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, HouseConfigUI_.class);
	}

	public HouseConfigIntentBuilder withConfig(String config) {
		intent.putExtra("config", config);
		return this;
	}

	/**
	 * A non-Activity context cannot receive results, so requestCode is ignored and the screen
	 * starts plainly.
	 */
	public void start(int requestCode) {
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
			activity.startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

}
