package com.cyratra.miju.ui.house;

/**
 * Back button of the entrusted-house list; closes the screen through onCloseClicked.
 */
class DelegateHouseClickListener implements android.view.View.OnClickListener {
	final DelegateHouseUI_ owner;

	DelegateHouseClickListener(DelegateHouseUI_ _owner) {
		owner = _owner;
	}

	public void onClick(android.view.View view) {
		// The clicked view is not used, so every click closes the screen.
		owner.onCloseClicked();
	}
}
