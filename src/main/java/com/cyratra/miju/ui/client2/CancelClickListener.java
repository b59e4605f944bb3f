package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click to the fragment's cancel handler; holds the fragment for the listener's
 * lifetime.
 */
class CancelClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	CancelClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onCancelClick();
	}

}
