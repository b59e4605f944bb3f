/*
 * Sends every click on the view it is attached to to BlacklistUI_.onBackClick, using the activity
 * given at construction.
 */
package com.cyratra.miju.ui.setting;

class BlacklistClickListener
				implements android.view.View.OnClickListener
{

	private final BlacklistUI_ activity;

	BlacklistClickListener(BlacklistUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onBackClick();
	}

}
