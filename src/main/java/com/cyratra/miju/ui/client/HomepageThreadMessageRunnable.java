/*
 * Carries thread message data to another thread and, when run, passes it to
 * ClientHomepageUI_.callSuperShowHouseCount. A RuntimeException is logged under the
 * ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import com.cyratra.miju.api.result.ThreadMessageData;

class HomepageThreadMessageRunnable implements Runnable {
	private final ThreadMessageData threadData;
	final ClientHomepageUI_ ui;

	HomepageThreadMessageRunnable(ClientHomepageUI_ clienthomepageui_, ThreadMessageData threadmessagedata) {
		ui = clienthomepageui_;
		threadData = threadmessagedata;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperShowHouseCount(ui, threadData);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
