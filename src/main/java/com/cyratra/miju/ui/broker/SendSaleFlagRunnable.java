package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Delivers the flag to the superclass showSendResult and logs a RuntimeException it raises.
 */
class SendSaleFlagRunnable implements Runnable {

	private final boolean flag;
	final SendSaleHouseToClientUI_ ui;

	SendSaleFlagRunnable(SendSaleHouseToClientUI_ ui, boolean flag) {
		this.ui = ui;
		this.flag = flag;
	}

	@Override
	public void run() {
		try {
			SendSaleHouseToClientUI_.callSuperShowSendResult(ui, flag);
		} catch (RuntimeException e) {
			Log.e("SendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
