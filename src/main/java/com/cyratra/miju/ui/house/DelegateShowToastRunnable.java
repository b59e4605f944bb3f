/*
 * Runnable that shows a saved message through SendHouseDelegateRequestUI_.showToast when it is
 * run.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class DelegateShowToastRunnable implements Runnable {
	final SendHouseDelegateRequestUI_ owner;
	/**
	 * Captured when the runnable is built and shown unchanged.
	 */
	private final String message;

	DelegateShowToastRunnable(SendHouseDelegateRequestUI_ _owner, String _message) {
		owner = _owner;
		message = _message;
	}

	public void run() {
		// Runtime exceptions are caught and logged, so a failing toast does not leave run().
		try {
			owner.showToast(message);
		} catch (RuntimeException e) {
			Log.e("SendHouseDelegateRequestUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
