/*
 * Removes a tapped grid photo, stored as a PicCache in the clicked ImageView's tag, from whichever
 * photo screen is active.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.ImageView;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI;
import com.cyratra.miju.ui.house.AddPhotoUI;

class PhotoItemClickListener implements View.OnClickListener {

	final PicGridAdapter holder;

	PhotoItemClickListener(PicGridAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Object tag = ((ImageView) v).getTag();
		PicCache picCache = (PicCache) tag;
		// The broker screen takes priority while it is saving and receives the tag even when it is
		// null; the house screen only gets a non-null tag.
		if (AddBrokerPhotoUI.instance != null && AddBrokerPhotoUI.instance.saving) {
			AddBrokerPhotoUI.instance.removePic(picCache);
		} else {
			if (AddPhotoUI.instance != null) {
				if (picCache != null) {
					AddPhotoUI.instance.removePic(picCache);
				}
			}
		}
	}

}
