package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click to the fragment's choose-location handler; keeps a reference to the fragment.
 */
class ChooseLocationClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseLocationClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onChooseLocationClick();
	}

}
