/*
 * Sends every click on the view it is attached to to UpdatePasswordUI_.submit, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class UpdatePasswordSubmitListener
				implements android.view.View.OnClickListener
{

	private final UpdatePasswordUI_ activity;

	UpdatePasswordSubmitListener(UpdatePasswordUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.submit();
	}

}
