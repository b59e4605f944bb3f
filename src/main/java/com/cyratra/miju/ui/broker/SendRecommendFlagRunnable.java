package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Delivers the send result flag to the superclass onSendResult and logs a RuntimeException
 * instead of throwing it.
 */
class SendRecommendFlagRunnable implements Runnable {

	private final boolean flag;
	final SendRecommendSaleHouseToClientUI_ ui;

	SendRecommendFlagRunnable(SendRecommendSaleHouseToClientUI_ ui, boolean flag) {
		this.ui = ui;
		this.flag = flag;
	}

	@Override
	public void run() {
		try {
			SendRecommendSaleHouseToClientUI_.callSuperOnSendResult(ui, flag);
		} catch (RuntimeException e) {
			Log.e("SendRecommendSaleHouseToClientUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
