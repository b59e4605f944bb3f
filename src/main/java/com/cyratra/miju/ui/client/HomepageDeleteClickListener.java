/*
 * Forwards a click on its view to ClientHomepageUI_.onSendMessageClick, ignoring the clicked view.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageDeleteClickListener implements android.view.View.OnClickListener {

	final ClientHomepageUI_ ui;

	HomepageDeleteClickListener(ClientHomepageUI_ clienthomepageui_) {
		ui = clienthomepageui_;
	}

	public void onClick(View view) {
		ui.onSendMessageClick();
	}
}
