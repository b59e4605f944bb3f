package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click on the district row to the fragment's district editor; keeps a reference to
 * the fragment.
 */
class ChooseLocationClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseLocationClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.editDistrict();
	}

}
