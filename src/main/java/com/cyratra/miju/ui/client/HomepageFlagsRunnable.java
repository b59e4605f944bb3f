/*
 * Carries two blacklist result flags and, when run, passes them to
 * ClientHomepageUI_.callSuperOnBlacklistUpdated. A RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageFlagsRunnable implements Runnable {
	private final boolean flag1;
	private final boolean flag2;
	final ClientHomepageUI_ ui;

	HomepageFlagsRunnable(ClientHomepageUI_ clienthomepageui_, boolean flag, boolean flag1) {
		ui = clienthomepageui_;
		// The first constructor argument goes into flag2, which is passed first, so the call keeps
		// the constructor's argument order.
		flag2 = flag;
		this.flag1 = flag1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperOnBlacklistUpdated(ui, flag2, flag1);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
