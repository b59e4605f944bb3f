/*
 * Runnable that calls SendHouseDelegateRequestUI_.sendDelegateRequest with a price and message
 * captured when it was built.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class SendRequestTask implements Runnable {
	final SendHouseDelegateRequestUI_ owner;
	/**
	 * Boxed, so it can carry null through to the owner.
	 */
	private final Double price;
	private final String message;

	SendRequestTask(SendHouseDelegateRequestUI_ _owner, Double _price, String _message) {
		owner = _owner;
		price = _price;
		message = _message;
	}

	public void run() {
		// A RuntimeException from the request is logged under the activity's tag and does not
		// escape run().
		try {
			owner.sendDelegateRequest(price, message);
		} catch (RuntimeException e) {
			Log.e("SendHouseDelegateRequestUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
