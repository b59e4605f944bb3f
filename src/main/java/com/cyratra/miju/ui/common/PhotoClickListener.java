/*
 * Finds which photo cell in a group's rows was tapped by comparing the clicked view with each
 * row's children, reached through the holder stored in the view's tag.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.LinearLayout;

final class PhotoClickListener implements View.OnClickListener {
	final PhotoGroupView owner;
	PhotoClickListener(PhotoGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PhotoGroupHolder holder = (PhotoGroupHolder)v.getTag();
		
		int size = holder.photoRows.size();
		for (int i=0; i<size; ++i) {
			LinearLayout layout = holder.photoRows.get(i);
			int childCount = layout.getChildCount();
			
			for (int j=0; j<childCount; ++j) {
				View child = layout.getChildAt(j);
				if (v == child) {
					// index of the tapped photo; it is not used further
					int photoindex = i * 4 + j;
				}
			}
		}
	}
}
