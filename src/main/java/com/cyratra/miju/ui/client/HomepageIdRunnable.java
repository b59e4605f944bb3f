/*
 * Carries a client id and, when run, passes it to
 * ClientHomepageUI_.callSuperLoadClientInBackground. A RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageIdRunnable implements Runnable {
	private final long id;
	final ClientHomepageUI_ ui;

	HomepageIdRunnable(ClientHomepageUI_ clienthomepageui_, long l) {
		ui = clienthomepageui_;
		id = l;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperLoadClientInBackground(ui, id);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
