/*
 * Forwards a click on the duration button to showDurationDialog, which opens the four-option
 * duration sheet.
 */
package com.cyratra.miju.ui;

import android.view.View;

class DurationClickListener implements android.view.View.OnClickListener {
	final FindFragmentWrapper owner;

	DurationClickListener(final FindFragmentWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.showDurationDialog();
	}
}
