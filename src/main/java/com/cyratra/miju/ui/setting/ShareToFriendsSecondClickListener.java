/*
 * Sends every click on the view it is attached to to ShareToFriendsUI_.onCloseClick, whichever
 * view was clicked.
 */
package com.cyratra.miju.ui.setting;

class ShareToFriendsSecondClickListener
				implements android.view.View.OnClickListener
{

	private final ShareToFriendsUI_ activity;

	ShareToFriendsSecondClickListener(ShareToFriendsUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onCloseClick();
	}

}
