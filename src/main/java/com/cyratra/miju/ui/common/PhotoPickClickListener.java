/*
 * Removes the PicCache stored in the clicked ImageView's tag from whichever photo screen is open.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.ImageView;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI;
import com.cyratra.miju.ui.house.AddPhotoUI;

class PhotoPickClickListener implements View.OnClickListener {
	final PicCacheItemBinder owner;

	PhotoPickClickListener(final PicCacheItemBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		PicCache pic = (PicCache) ((ImageView) arg0).getTag();
		// The broker photo screen takes the click while it exists and is saving. Otherwise
		// AddPhotoUI removes the picture, but only when that screen exists and the tag is
		// non-null.
		if (AddBrokerPhotoUI.instance != null && AddBrokerPhotoUI.instance.saving) {
			AddBrokerPhotoUI.instance.removePic(pic);
		} else
			if (AddPhotoUI.instance != null && pic != null) {
				AddPhotoUI.instance.removePic(pic);
			}
	}
}
