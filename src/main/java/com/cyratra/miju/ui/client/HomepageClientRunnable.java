/*
 * Carries a client record to another thread. When run, it passes the record to
 * ClientHomepageUI_.callSuperShowClientDetails, and any RuntimeException is logged under the
 * ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;

class HomepageClientRunnable implements Runnable {
	private final SelectCustomByPhoneVo.Client client;
	final ClientHomepageUI_ ui;

	HomepageClientRunnable(ClientHomepageUI_ clienthomepageui_, SelectCustomByPhoneVo.Client client1) {
		ui = clienthomepageui_;
		client = client1;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperShowClientDetails(ui, client);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
