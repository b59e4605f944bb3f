/*
 * Carries a clear-result flag and, when run, passes it to NewClientUI_.callSuperShowClearResult. A
 * RuntimeException is logged under the NewClientUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class NewClientFlagRunnable implements Runnable {
	private final boolean flag;
	final NewClientUI_ ui;

	NewClientFlagRunnable(NewClientUI_ newclientui, boolean flag1) {
		ui = newclientui;
		flag = flag1;
	}

	public void run() {
		try {
			NewClientUI_.callSuperShowClearResult(ui, flag);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("NewClientUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
