package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click on the company row to the fragment's company editor; holds the fragment for
 * the listener's lifetime.
 */
class CancelClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	CancelClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.editCompany();
	}

}
