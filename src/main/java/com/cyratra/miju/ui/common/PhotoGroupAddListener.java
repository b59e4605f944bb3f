/*
 * Opens the add-photo screen for a photo group when its add button is tapped. First, each of the
 * group's pics is replaced by a new PicCache that carries only a non-empty guid, a non-empty
 * fileName and, when the source is a PicCache, its filePhoto. The group is then put in the intent
 * under photoTextGroup, and the detail panel collapses back to the summary line.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.ui.house.AddPhotoIntentBuilder;
import com.cyratra.miju.ui.house.AddPhotoUI_;

import java.util.ArrayList;
import java.util.Collection;

final class PhotoGroupAddListener implements View.OnClickListener {
	final PhotoGroupView owner;
	PhotoGroupAddListener(PhotoGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PhotoGroupHolder holder = (PhotoGroupHolder)v.getTag();
		
		// A holder with no bound group does nothing.
		if (holder.group != null) {
			AddPhotoIntentBuilder builder = AddPhotoUI_.builder(owner.context);
			
			if (holder.group.pics != null) {
				Collection<Pic> pics = holder.group.pics;
				Collection<Pic> picCaches = new ArrayList<Pic>();
				for (Pic pic : pics) {
					PicCache picCache = new PicCache();
					
					if (pic.guid != null && !pic.guid.equals("")) {
						picCache.guid = pic.guid;
					}
					
					if (pic.fileName != null && !pic.fileName.equals("")) {
						picCache.fileName = pic.fileName;
					}
					
					if (pic instanceof PicCache && ((PicCache)pic).filePhoto != null) {
						picCache.filePhoto = ((PicCache)pic).filePhoto;
					}
					
					picCaches.add(picCache);
				}
				
				// This replaces the pics collection on the group itself, so the shown group keeps
				// the rebuilt list, not only the intent.
				holder.group.pics = picCaches;
			}
			
			builder.getIntent().putExtra("photoTextGroup", holder.group);
			
			builder.start(32);
			holder.detailPanel.setVisibility(View.GONE);
			holder.summaryText.setVisibility(View.VISIBLE);
		}
	}
}
