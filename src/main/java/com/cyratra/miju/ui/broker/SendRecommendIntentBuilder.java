/*
 * Builds an Intent for SendRecommendSaleHouseToClientUI_, collects customer id and type extras
 * through chained calls, and launches it with start.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SendRecommendIntentBuilder {

	private Context context;
	private final Intent intent;

	public SendRecommendIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, SendRecommendSaleHouseToClientUI_.class);
	}

	public void start(int requestCode) {
		// Only an Activity can receive a result, so any other context falls back to startActivity
		// and requestCode is ignored.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	public SendRecommendIntentBuilder withCustomerId(long customerId) {
		intent.putExtra("customerId", customerId);
		return this;
	}

	public SendRecommendIntentBuilder withType(int type) {
		intent.putExtra("type", type);
		return this;
	}
}
