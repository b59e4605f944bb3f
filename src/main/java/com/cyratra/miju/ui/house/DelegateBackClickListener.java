/*
 * Click listener that forwards each click to the owning SendHouseDelegateRequestUI_'s
 * onSubmitClick method.
 */
package com.cyratra.miju.ui.house;

class DelegateBackClickListener implements android.view.View.OnClickListener {
	final SendHouseDelegateRequestUI_ owner;

	DelegateBackClickListener(SendHouseDelegateRequestUI_ _owner) {
		owner = _owner;
	}

	public void onClick(android.view.View view) {
		// The clicked view is ignored, so only the owner call happens.
		owner.onSubmitClick();
	}
}
