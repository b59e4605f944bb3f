package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Opens the owner's dropdown list of tabs under the anchor view.
 */
final class TabClickListener2 implements View.OnClickListener {
	final SpinnerDropdownButton owner;
	private final View anchor;

	TabClickListener2(SpinnerDropdownButton owner, View anchor) {
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public void onClick(View view) {
		// Nothing to list until the owner has its tabs.
		if (owner.tabAdapter != null) {
			// A new popup is made on every click and shown below the anchor given at construction.
			new DropdownPopup(owner).showAsDropDown(anchor);
		}
	}
}
