/*
 * Opens the photo viewer for the tapped thumbnail: it locates the tapped cell among the holder's
 * photo rows, turns that into a flat index and launches BrokerPhotoSeeUI_ for the holder's group
 * in PHOTO_TEXT mode.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import com.cyratra.miju.ui.broker.BrokerPhotoSeeUI_;
import com.cyratra.miju.ui.broker.PhotoType;

/**
 * 查看点击的图片
 */

final class PhotoTextSeeListener implements View.OnClickListener {

	final BrokerPhotoGroupAdapter adapter;
	
	PhotoTextSeeListener(BrokerPhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		PhotoTextViewHolder holder = (PhotoTextViewHolder) view.getTag();
		boolean found = false;
		int row, size, col, childCount;
		int position = 0;
		LinearLayout photoRow;
		for (row = 0, size = holder.photoRows.size(); row < size; row++) {
			photoRow = holder.photoRows.get(row);
			for (col = 0, childCount = photoRow.getChildCount(); col < childCount; col++) {
				if (!found && view == photoRow.getChildAt(col)) {
					found = true;
					// Assumes four cells per row, so row 1, column 2 gives index 6; if no cell
					// matches, the index stays 0.
					position = row * 4 + col;
					break;
				}
			}
			if (found) {
				break;
			}
		}
		
		BrokerPhotoSeeUI_.createBuilder(adapter.owner.getActivity())
				.withIndex(position)
				.withPhotoTextGroupId(holder.group.id)
				.withShowType(PhotoType.PHOTO_TEXT)
				.launch();
		// The owner's activity finishes right after the launch, so the list screen is not left
		// beneath the viewer.
		adapter.owner.getActivity().finish();
	}

}
