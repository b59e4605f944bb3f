/*
 * Captures a UI instance and a text value when built, so the send call can run later on whichever
 * thread or handler executes this Runnable.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Passes text to the superclass doSendHouses and logs a RuntimeException it raises.
 */
class SendRecommendDataRunnable implements Runnable {

	private final String text;
	final SendRecommendSaleHouseToClientUI_ ui;

	SendRecommendDataRunnable(SendRecommendSaleHouseToClientUI_ ui, String text) {
		this.ui = ui;
		this.text = text;
	}

	@Override
	public void run() {
		// Catching here keeps a failure inside doSendHouses from escaping run and ending the
		// thread or handler that runs it.
		try {
			SendRecommendSaleHouseToClientUI_.callSuperDoSendHouses(ui, text);
		} catch (RuntimeException e) {
			Log.e("SendRecommendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
