/*
 * Builds an explicit Intent for BlacklistUI_ from the given context, and start() launches it with
 * startActivity without adding any extras.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.content.Intent;

public class BlacklistIntentBuilder {

	private Context myContext;

	private final android.content.Intent myIntent;

	public BlacklistIntentBuilder(Context context) {
		myContext = context;
		myIntent = new Intent(myContext, BlacklistUI_.class);
		
	}

	public void start() {
		myContext.startActivity (myIntent);
	}
}
