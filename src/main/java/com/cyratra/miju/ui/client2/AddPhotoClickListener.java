/*
 * Forwards each click to the fragment's addPhoto method and keeps a reference to the fragment.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
	final HouseEditFragment3 fragment;

	AddPhotoClickListener(HouseEditFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addPhoto();
	}

}
