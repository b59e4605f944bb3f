package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that sends back-button taps to the top bar's back handling.
 */
class TopBarBackListener implements View.OnClickListener {
	
	final TopBarImpl holder;

	TopBarBackListener(TopBarImpl holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.onBackClicked();
	}
}
