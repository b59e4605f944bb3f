/*
 * Sends every click on the view it is attached to to CheckUpdateUI_.checkUpdate, whichever view
 * was clicked.
 */
package com.cyratra.miju.ui.setting;

class CheckUpdateFourthClickListener
				implements android.view.View.OnClickListener
{

	private final CheckUpdateUI_ activity;

	CheckUpdateFourthClickListener(CheckUpdateUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.checkUpdate();
	}

}
