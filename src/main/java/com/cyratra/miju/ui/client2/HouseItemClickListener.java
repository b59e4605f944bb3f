/*
 * Forwards each tap on HouseAllFragment's photo grid to onPhotoGridItemClick with only the
 * position; the parent, view and row id are ignored.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class HouseItemClickListener implements AdapterView.OnItemClickListener {
	final HouseAllFragment owner;

	HouseItemClickListener(HouseAllFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.onPhotoGridItemClick(position);
	}
}
