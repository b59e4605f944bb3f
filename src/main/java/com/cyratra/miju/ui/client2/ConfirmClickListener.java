package com.cyratra.miju.ui.client2;

import android.view.View;

/**
 * Forwards a click on the Weibo row to the fragment's Weibo binding; holds the fragment for the
 * listener's lifetime.
 */
class ConfirmClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	ConfirmClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.bindWeibo();
	}

}
