/*
 * Switches a photo group between its expanded detail panel and its one-line summary when the
 * toggle button is tapped, leaving exactly one of the two visible.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class PhotoGroupToggleListener implements View.OnClickListener {
	final PhotoGroupView owner;
	PhotoGroupToggleListener(PhotoGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PhotoGroupHolder holder = (PhotoGroupHolder)v.getTag();
		
		if (holder.detailPanel.getVisibility() == View.VISIBLE) {
			holder.detailPanel.setVisibility(View.GONE);
			holder.summaryText.setVisibility(View.VISIBLE);
		} else {
			holder.detailPanel.setVisibility(View.VISIBLE);
			holder.summaryText.setVisibility(View.GONE);
		}
	}
}
