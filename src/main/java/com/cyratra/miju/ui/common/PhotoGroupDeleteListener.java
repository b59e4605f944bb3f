/*
 * Removes the tapped photo group through the static HouseEditUI.photoController and collapses its
 * detail panel back to the summary line. A holder with no group is ignored.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.ui.house.HouseEditUI;

final class PhotoGroupDeleteListener implements View.OnClickListener {
	final PhotoGroupView owner;
	PhotoGroupDeleteListener(PhotoGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PhotoGroupHolder holder = (PhotoGroupHolder)v.getTag();
		
		if (holder.group != null) {
			HouseEditUI.photoController.removePhotoTextGroup(holder.group);
			holder.detailPanel.setVisibility(View.GONE);
			holder.summaryText.setVisibility(View.VISIBLE);
		}
		
	}
}
