/*
 * When run, calls ClientHomepageUI_.callSuperDeleteClientInBackground for its screen. A
 * RuntimeException is logged under the ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageUpdateRunnable implements Runnable {
	final ClientHomepageUI_ ui;
	HomepageUpdateRunnable(ClientHomepageUI_ clienthomepageui_) {
		ui = clienthomepageui_;
	}
	public void run() {
		try {
			ClientHomepageUI_.callSuperDeleteClientInBackground(ui);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
