/*
 * Forwards a click on the tag button to openTagUI, which opens the tag screen for the current tab.
 */
package com.cyratra.miju.ui;

import android.view.View;

class TagClickListener implements android.view.View.OnClickListener {
	final FindFragmentWrapper owner;

	TagClickListener(final FindFragmentWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.openTagUI();
	}
}
