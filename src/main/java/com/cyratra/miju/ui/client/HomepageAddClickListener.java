/*
 * Forwards a click on its view to ClientHomepageUI_.onFollowClick, ignoring the clicked view.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageAddClickListener implements android.view.View.OnClickListener {

	final ClientHomepageUI_ ui;

	HomepageAddClickListener(ClientHomepageUI_ clienthomepageui_) {
		ui = clienthomepageui_;
	}

	public void onClick(View view) {
		ui.onFollowClick();
	}
}
