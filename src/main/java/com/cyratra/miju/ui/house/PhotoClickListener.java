/*
 * Opens the photo viewer for the property's photos when any cell in a photo row is clicked.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final PropertyPhotoAdapter adapter;
	
	PhotoClickListener(PropertyPhotoAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// Every cell opens the same viewer with the fragment's full photoGuids array, so the
		// clicked view itself is not read.
		HousePhotoSeeUI_.builder(adapter.owner.getActivity()).setGuids(adapter.owner.photoGuids).setShowType(PhotoShowType.PHOTO_PROPERTY).start();
	}
}
