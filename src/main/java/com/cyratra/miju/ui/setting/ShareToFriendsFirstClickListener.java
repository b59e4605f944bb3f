/*
 * Sends every click on the view it is attached to to ShareToFriendsUI_.shareToWeibo, whichever
 * view was clicked.
 */
package com.cyratra.miju.ui.setting;

class ShareToFriendsFirstClickListener
				implements android.view.View.OnClickListener
{

	private final ShareToFriendsUI_ activity;

	ShareToFriendsFirstClickListener(ShareToFriendsUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.shareToWeibo();
	}

}
