/*
 * Sends every click on the view it is attached to to SetSynchroUI_.enableSync, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class SetSynchroThirdClickListener
				implements android.view.View.OnClickListener
{

	private final SetSynchroUI_ activity;

	SetSynchroThirdClickListener(SetSynchroUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.enableSync();
	}

}
