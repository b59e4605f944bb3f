/*
 * Sends every click on the view it is attached to to CheckUpdateUI_.onPrivacyClick, whichever view
 * was clicked.
 */
package com.cyratra.miju.ui.setting;

class CheckUpdateThirdClickListener
				implements android.view.View.OnClickListener
{

	private final CheckUpdateUI_ activity;

	CheckUpdateThirdClickListener(CheckUpdateUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onPrivacyClick();
	}

}
