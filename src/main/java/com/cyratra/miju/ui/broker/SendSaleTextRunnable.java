package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Passes text to the superclass sendHouses and logs a RuntimeException it raises.
 */
class SendSaleTextRunnable implements Runnable {

	private final String text;
	final SendSaleHouseToClientUI_ ui;

	SendSaleTextRunnable(SendSaleHouseToClientUI_ ui, String text) {
		this.ui = ui;
		this.text = text;
	}

	@Override
	public void run() {
		try {
			SendSaleHouseToClientUI_.callSuperSendHouses(ui, text);
		} catch (RuntimeException e) {
			Log.e("SendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
