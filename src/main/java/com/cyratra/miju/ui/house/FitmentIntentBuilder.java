/*
 * Builds an Intent for FitmentUI_ carrying the current fitment type under "fitmentType" and starts
 * it for a result when possible.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FitmentIntentBuilder {
	private Context context;
	private final Intent intent;

	public FitmentIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, FitmentUI_.class);
	}
	
	public FitmentIntentBuilder setFitmentType(Integer fitmentType) {
		intent.putExtra("fitmentType", fitmentType);
		return this;
	}

	public void startForResult(int requestCode) {
		// A non-Activity context cannot receive results, so it falls back to a plain startActivity
		// and the requestCode is dropped.
		if (context instanceof Activity)
			((Activity) context).startActivityForResult(intent, requestCode);
		else {
			context.startActivity(intent);
		}
	}

}
