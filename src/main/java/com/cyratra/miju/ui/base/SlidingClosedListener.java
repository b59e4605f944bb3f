/*
 * Forwards the SlidingMenu close event to the owning activity's onMenuStateChanged hook, the same
 * hook used on open.
 */
package com.cyratra.miju.ui.base;

import com.slidingmenu.lib.SlidingMenu;

/**
 * 侧边栏关闭监听
 */
class SlidingClosedListener implements SlidingMenu.OnClosedListener {
	final BaseSlidingFragmentActivity	activity;

	SlidingClosedListener(BaseSlidingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClosed() {
		activity.onMenuStateChanged();
	}
}
