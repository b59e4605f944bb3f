/*
 * Carries a delete outcome flag and, when run, passes it to
 * ClientHomepageUI_.callSuperOnDeleteFinished. A RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageFlagRunnable2 implements Runnable {
	private final boolean flag;
	final ClientHomepageUI_ ui;

	HomepageFlagRunnable2(ClientHomepageUI_ clienthomepageui_, boolean flag1) {
		ui = clienthomepageui_;
		flag = flag1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperOnDeleteFinished(ui, flag);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
