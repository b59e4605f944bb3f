/*
 * Carries an id and a flag and, when run, passes them to
 * ClientHomepageUI_.callSuperSetBlacklistInBackground. A RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageLongFlagRunnable implements Runnable {
	private final boolean flag;
	private final long id;
	final ClientHomepageUI_ ui;

	HomepageLongFlagRunnable(ClientHomepageUI_ clienthomepageui_, long l, boolean flag1) {
		ui = clienthomepageui_;
		id = l;
		flag = flag1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperSetBlacklistInBackground(ui, id, flag);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
