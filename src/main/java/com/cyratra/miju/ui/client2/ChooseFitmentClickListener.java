package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click to the fragment's choose-fitment handler; keeps a reference to the fragment.
 */
class ChooseFitmentClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ChooseFitmentClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onChooseFitmentClick();
	}

}
