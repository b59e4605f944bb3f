/*
 * Runnable that delivers a saved send result to SendHouseDelegateRequestUI_.onSendFinished when it
 * runs.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class DelegateSendResultRunnable implements Runnable {
	final SendHouseDelegateRequestUI_ owner;
	/**
	 * Fixed at construction, so the outcome is captured before the runnable is queued.
	 */
	private final boolean success;

	DelegateSendResultRunnable(SendHouseDelegateRequestUI_ _owner, boolean _success) {
		owner = _owner;
		success = _success;
	}

	public void run() {
		// A RuntimeException from the owner is logged under the activity's tag and does not leave
		// run().
		try {
			owner.onSendFinished(success);
		} catch (RuntimeException e) {
			Log.e("SendHouseDelegateRequestUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
