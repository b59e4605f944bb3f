/*
 * Sends every click on the view it is attached to to UpdatePasswordUI_.cancel2, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class UpdatePasswordBackListener
				implements android.view.View.OnClickListener
{

	private final UpdatePasswordUI_ activity;

	UpdatePasswordBackListener(UpdatePasswordUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.cancel2();
	}

}
