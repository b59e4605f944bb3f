/*
 * Handles a tap on any photo cell of a photo group row. It locates the tapped cell in the row
 * layouts kept by the cell's PhotoGroupHolder tag and turns it into an index into the group's
 * photos. It then opens the photo viewer in one of three ways chosen by the fragment's photoCount.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.LinearLayout;

import com.cyratra.miju.ui.house.HousePhotoSeeUI_;
import com.cyratra.miju.ui.house.PhotoShowType;

class PhotoClickListener implements View.OnClickListener{
	
	final PhotoTextAdapter2 outer;

	PhotoClickListener(PhotoTextAdapter2 outer) {
		this.outer=outer;
	}
	
	@Override
	public void onClick(View v) {
		boolean found=false;
		int tappedIndex=0;
		
		PhotoGroupHolder holder=(PhotoGroupHolder) v.getTag();
		int layoutCount = holder.rowLayouts.size();
		for (int layoutIdx = 0; layoutIdx < layoutCount; layoutIdx++) {
			LinearLayout pictureRow = holder.rowLayouts.get(layoutIdx);
			int photoCount = pictureRow.getChildCount();
			for (int photoIdx = 0; photoIdx < photoCount && !found; photoIdx++) {
				if (v == pictureRow.getChildAt(photoIdx)) {
					found = true;
					// Each row holds four cells, so the third cell of the second row gives 1 * 4 +
					// 2 = 6; if no cell matches, the index stays 0.
					tappedIndex = layoutIdx * 4 + photoIdx;
					break;
				}
			}
		}
		// A photoCount of 2 passes the whole group object, 1 passes the house and group ids, and
		// any other value opens the photo-text view and finishes the current activity.
		if(outer.fragment.photoCount==2){
			//房源照片浏览页面
			HousePhotoSeeUI_.builder(outer.fragment.getActivity())
			.setPhotoTextGroup(holder.group).setIndex(tappedIndex).setShowType(PhotoShowType.PHOTO_PROPERTY).start();
		}else if(outer.fragment.photoCount==1){
			HousePhotoSeeUI_.builder(outer.fragment.getActivity())
			.setBrokerHouseId(outer.fragment.house.id).setIndex(tappedIndex).setPhotoTextGroupId(holder.group.id).setShowType(PhotoShowType.PHOTO_PROPERTY).start();
		}else{
			HousePhotoSeeUI_.builder(outer.fragment.getActivity())
			.setBrokerHouseId(outer.fragment.house.id).setIndex(tappedIndex).setPhotoTextGroupId(holder.group.id).setShowType(PhotoShowType.PHOTO_TEXT).start();
			outer.fragment.getActivity().finish();			 
		}
	}

}
