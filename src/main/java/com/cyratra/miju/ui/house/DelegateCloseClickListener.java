/*
 * Click listener that forwards each click to the owning SendHouseDelegateRequestUI_'s onBackClick
 * method.
 */
package com.cyratra.miju.ui.house;

class DelegateCloseClickListener implements android.view.View.OnClickListener {
	final SendHouseDelegateRequestUI_ owner;

	DelegateCloseClickListener(SendHouseDelegateRequestUI_ _owner) {
		owner = _owner;
	}

	public void onClick(android.view.View view) {
		// The view argument is unused, so all handling is left to the owner.
		owner.onBackClick();
	}
}
