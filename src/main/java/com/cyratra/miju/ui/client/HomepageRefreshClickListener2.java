/*
 * Forwards a click on its view to ClientHomepageUI_.onQuestionClick, ignoring the clicked view.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageRefreshClickListener2 implements android.view.View.OnClickListener {

	final ClientHomepageUI_ ui;

	HomepageRefreshClickListener2(ClientHomepageUI_ clienthomepageui_) {
		ui = clienthomepageui_;
	}

	public void onClick(View view) {
		ui.onQuestionClick();
	}
}
