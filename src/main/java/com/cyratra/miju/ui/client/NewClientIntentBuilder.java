/*
 * Builds the Intent that opens NewClientUI_, with no extras, and starts it from the given context.
 */
package com.cyratra.miju.ui.client;

import android.content.Context;
import android.content.Intent;

public class NewClientIntentBuilder {
	private Context context;
	private final Intent intent;

	public NewClientIntentBuilder(Context context1) {
		context = context1;
		intent = new Intent(context1, NewClientUI_.class);
	}

	public void start() {
		context.startActivity(intent);
	}
}
