/*
 * Click listener for a photo ImageView that reads the view's PicCache tag and takes no further
 * action.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.ImageView;

import com.cyratra.miju.api.vo.PicCache;

class PhotoNoopClickListener implements View.OnClickListener {
	final PicCacheItemBinder owner;

	PhotoNoopClickListener(final PicCacheItemBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		PicCache pic = (PicCache) ((ImageView) arg0).getTag();
	}
}
