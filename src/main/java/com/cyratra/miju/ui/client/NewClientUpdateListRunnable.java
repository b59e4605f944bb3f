/*
 * Carries a message list and, when run, passes it to NewClientUI_.callSuperClearMessages. A
 * RuntimeException is logged under the NewClientUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import java.util.List;

class NewClientUpdateListRunnable implements Runnable {
	private final List items;
	final NewClientUI_ ui;

	NewClientUpdateListRunnable(NewClientUI_ newclientui, List list) {
		ui = newclientui;
		items = list;
	}

	public void run() {
		try {
			NewClientUI_.callSuperClearMessages(ui, items);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("NewClientUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
