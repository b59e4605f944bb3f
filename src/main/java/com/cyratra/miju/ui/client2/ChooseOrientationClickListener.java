package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click to the fragment's choose-orientation handler; keeps a reference to the
 * fragment.
 */
class ChooseOrientationClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseOrientationClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onChooseOrientationClick();
	}
}
