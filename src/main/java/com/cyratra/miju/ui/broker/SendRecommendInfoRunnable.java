/*
 * Holds a UI instance and a message captured when built, so showMessage can be invoked later by
 * whichever thread or handler runs it.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Shows text through the superclass showMessage and logs a RuntimeException it raises.
 */
class SendRecommendInfoRunnable implements Runnable {

	private final String text;
	final SendRecommendSaleHouseToClientUI_ ui;

	SendRecommendInfoRunnable(SendRecommendSaleHouseToClientUI_ ui, String text) {
		this.ui = ui;
		this.text = text;
	}

	@Override
	public void run() {
		// Catching RuntimeException keeps a failure in showMessage from escaping run; Errors and
		// other Throwables still propagate.
		try {
			SendRecommendSaleHouseToClientUI_.callSuperShowMessage(ui, text);
		} catch (RuntimeException e) {
			Log.e("SendRecommendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
