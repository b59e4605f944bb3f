/*
 * Sends every click on the view it is attached to to UserFeedbackUI_.submit, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class UserFeedbackSubmitListener
				implements android.view.View.OnClickListener
{

	private final UserFeedbackUI_ activity;

	UserFeedbackSubmitListener(UserFeedbackUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.submit();
	}

}
