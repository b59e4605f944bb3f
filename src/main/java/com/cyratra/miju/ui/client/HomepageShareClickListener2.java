/*
 * Forwards a click on its view to ClientHomepageUI_.onBlacklistOrRemarkClick, ignoring the clicked
 * view.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageShareClickListener2 implements android.view.View.OnClickListener {

	final ClientHomepageUI_ ui;

	HomepageShareClickListener2(ClientHomepageUI_ clienthomepageui_) {
		ui = clienthomepageui_;
	}

	public void onClick(View view) {
		ui.onBlacklistOrRemarkClick();
	}
}
