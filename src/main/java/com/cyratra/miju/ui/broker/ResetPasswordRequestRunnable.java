package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.model.SendCodeRequestModel;

/**
 * Wraps a call to the superclass doSendCode so a RuntimeException it throws is logged under the
 * ResetPasswordUI_ tag instead of escaping run().
 */
class ResetPasswordRequestRunnable implements Runnable {

	private final SendCodeRequestModel requestModel;
	final ResetPasswordUI_ ui;

	ResetPasswordRequestRunnable(ResetPasswordUI_ ui, SendCodeRequestModel requestModel) {
		this.ui = ui;
		this.requestModel = requestModel;
	}

	@Override
	public void run() {
		try {
			ResetPasswordUI_.callSuperDoSendCode(ui, requestModel);
		} catch (RuntimeException e) {
			Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
