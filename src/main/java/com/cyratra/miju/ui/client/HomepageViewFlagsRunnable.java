/*
 * Carries two star result flags and a view and, when run, passes them to
 * ClientHomepageUI_.callSuperOnStarUpdated. A RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;
import android.view.View;

class HomepageViewFlagsRunnable implements Runnable {
	private final boolean flag1;
	private final boolean flag2;
	private final View view;
	final ClientHomepageUI_ ui;

	HomepageViewFlagsRunnable(ClientHomepageUI_ clienthomepageui_, boolean flag, boolean flag3, View view1) {
		ui = clienthomepageui_;
		// flag is stored in flag1 and flag3 in flag2, and they are passed in that order, so the
		// call matches the constructor order.
		flag1 = flag;
		flag2 = flag3;
		view = view1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperOnStarUpdated(ui, flag1, flag2, view);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
