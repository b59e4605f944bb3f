/*
 * Carries a message text and, when run, passes it to ClientHomepageUI_.callSuperShowToast. A
 * RuntimeException is logged under the ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageStringRunnable implements Runnable {
	private final String text;
	final ClientHomepageUI_ ui;

	HomepageStringRunnable(ClientHomepageUI_ clienthomepageui_, String s) {
		ui = clienthomepageui_;
		text = s;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperShowToast(ui, text);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
