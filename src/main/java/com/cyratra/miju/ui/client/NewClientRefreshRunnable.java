/*
 * When run, calls NewClientUI_.callSuperLoadMessages for its screen. A RuntimeException is logged
 * under the NewClientUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class NewClientRefreshRunnable implements Runnable {
	final NewClientUI_ ui;

	NewClientRefreshRunnable(NewClientUI_ newclientui_) {
		ui = newclientui_;
	}

	public void run() {
		try {
			NewClientUI_.callSuperLoadMessages(ui);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("NewClientUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
