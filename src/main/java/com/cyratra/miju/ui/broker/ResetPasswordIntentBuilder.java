/*
 * Builds an Intent aimed at ResetPasswordUI_, lets callers chain phone and code extras onto it,
 * then launches that screen from the stored context.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;

public class ResetPasswordIntentBuilder {

	private Context context;
	private final Intent intent;

	public ResetPasswordIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, ResetPasswordUI_.class);
	}

	/**
	 * Uses plain startActivity, so no result comes back to the caller; add the extras with the
	 * with methods before calling this.
	 */
	public void start() {
		context.startActivity(intent);
	}

	public ResetPasswordIntentBuilder withPhone(String phone) {
		intent.putExtra("phone", phone);
		return this;
	}

	public ResetPasswordIntentBuilder withCode(String code) {
		intent.putExtra("code", code);
		return this;
	}
}
