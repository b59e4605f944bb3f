/*
 * Passes a click on to the owner binder's photoCacheDao as onViewTap, and ignores the click while
 * that field is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final PicCacheItemBinder owner;

	ForwardClickListener(final PicCacheItemBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.photoCacheDao != null) {
			owner.photoCacheDao.onViewTap(arg0);
		}
	}
}
