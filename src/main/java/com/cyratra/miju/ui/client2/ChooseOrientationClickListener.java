package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click on the signature row to the fragment's signature editor; keeps a reference to
 * the fragment.
 */
class ChooseOrientationClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseOrientationClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.editSignature();
	}
}
