package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Runs the superclass requestVerifycode and logs any RuntimeException rather than letting it
 * escape run().
 */
class ResetPasswordUiRunnable implements Runnable {

	final ResetPasswordUI_ ui;

	ResetPasswordUiRunnable(ResetPasswordUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		try {
			ResetPasswordUI_.callSuperRequestVerifycode(ui);
		} catch (RuntimeException e) {
			Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
