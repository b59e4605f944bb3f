/*
 * Sends every click on the view it is attached to to ClausePrivacyUI_.onBackClick, whichever view
 * was clicked.
 */
package com.cyratra.miju.ui.setting;

class ClausePrivacyClickListener
				implements android.view.View.OnClickListener
{

	private final ClausePrivacyUI_ activity;

	ClausePrivacyClickListener(ClausePrivacyUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onBackClick();
	}

}
