/*
 * Builds an explicit Intent for SetSynchroUI_. When the context is an Activity, start(requestCode)
 * uses startActivityForResult so the caller gets a result under that code. For any other context
 * it falls back to plain startActivity and the code is dropped.
 */
package com.cyratra.miju.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SetSynchroIntentBuilder {

	private Context myContext;

	private final android.content.Intent myIntent;

	public SetSynchroIntentBuilder(Context context) {
		myContext = context;
		myIntent = new Intent(myContext, SetSynchroUI_.class);
		
	}

	public void start(int requestCode) {
		if (myContext instanceof Activity) {
			((Activity)myContext).startActivityForResult (myIntent, requestCode);
		} else {
			myContext.startActivity (myIntent);
		}
	}
}
