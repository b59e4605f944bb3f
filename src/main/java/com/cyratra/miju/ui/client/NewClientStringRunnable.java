/*
 * Carries an error text and, when run, passes it to NewClientUI_.callSuperShowError. A
 * RuntimeException is logged under the NewClientUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class NewClientStringRunnable implements Runnable {
	private final String text;
	final NewClientUI_ ui;

	NewClientStringRunnable(NewClientUI_ newclientui, String s) {
		ui = newclientui;
		text = s;
	}

	public void run() {
		try {
			NewClientUI_.callSuperShowError(ui, text);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("NewClientUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
