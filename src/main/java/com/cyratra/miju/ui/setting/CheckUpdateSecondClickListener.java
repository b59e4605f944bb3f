/*
 * Sends every click on the view it is attached to to CheckUpdateUI_.onBackClick, whichever view
 * was clicked.
 */
package com.cyratra.miju.ui.setting;

class CheckUpdateSecondClickListener
				implements android.view.View.OnClickListener
{

	private final CheckUpdateUI_ activity;

	CheckUpdateSecondClickListener(CheckUpdateUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onBackClick();
	}

}
