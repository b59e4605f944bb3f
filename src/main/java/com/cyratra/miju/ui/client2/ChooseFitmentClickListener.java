package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click on the familiar-property row to the fragment's property editor; keeps a
 * reference to the fragment.
 */
class ChooseFitmentClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseFitmentClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.editFamiliarProperty();
	}

}
