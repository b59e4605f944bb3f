/*
 * Forwards a click on the property button to openPropertySelect, which opens property selection
 * for the current tab.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertyClickListener implements android.view.View.OnClickListener {
	final FindFragmentWrapper owner;

	PropertyClickListener(final FindFragmentWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.openPropertySelect();
	}
}
