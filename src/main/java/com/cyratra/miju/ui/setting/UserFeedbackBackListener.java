/*
 * Sends every click on the view it is attached to to UserFeedbackUI_.cancel3, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class UserFeedbackBackListener
				implements android.view.View.OnClickListener
{

	private final UserFeedbackUI_ activity;

	UserFeedbackBackListener(UserFeedbackUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.cancel3();
	}

}
