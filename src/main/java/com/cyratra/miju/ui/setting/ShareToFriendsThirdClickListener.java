/*
 * Sends clicks to ShareToFriendsUI_.onToggleClick and passes along the view that was clicked.
 */
package com.cyratra.miju.ui.setting;

class ShareToFriendsThirdClickListener
				implements android.view.View.OnClickListener
{

	private final ShareToFriendsUI_ activity;

	ShareToFriendsThirdClickListener(ShareToFriendsUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onToggleClick(view);
	}

}
