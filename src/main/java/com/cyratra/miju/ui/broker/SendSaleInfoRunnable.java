package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Shows text through the superclass showMessage and logs a RuntimeException it raises.
 */
class SendSaleInfoRunnable implements Runnable {

	private final String text;
	final SendSaleHouseToClientUI_ ui;

	SendSaleInfoRunnable(SendSaleHouseToClientUI_ ui, String text) {
		this.ui = ui;
		this.text = text;
	}

	@Override
	public void run() {
		try {
			SendSaleHouseToClientUI_.callSuperShowMessage(ui, text);
		} catch (RuntimeException e) {
			Log.e("SendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
