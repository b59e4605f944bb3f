/*
 * Carries an id, a flag and a view, and when run passes them, in that order, to
 * ClientHomepageUI_.callSuperSetStarInBackground. A RuntimeException is logged under the
 * ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;
import android.view.View;

class HomepageIdFlagViewRunnable implements Runnable {
	private final long id;
	private final boolean flag;
	private final View view;
	final ClientHomepageUI_ ui;

	HomepageIdFlagViewRunnable(ClientHomepageUI_ clienthomepageui_, long l, boolean flag1, View view1) {
		ui = clienthomepageui_;
		id = l;
		flag = flag1;
		view = view1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperSetStarInBackground(ui, id, flag, view);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
