/*
 * Forwards the SlidingMenu open event to the owning activity's onMenuStateChanged hook, which the
 * close listener also calls.
 */
package com.cyratra.miju.ui.base;

import com.slidingmenu.lib.SlidingMenu;

/**
 * 侧边栏打开监听
 */
class SlidingOpenedListener implements SlidingMenu.OnOpenedListener {
	final BaseSlidingFragmentActivity	activity;

	SlidingOpenedListener(BaseSlidingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpened() {
		activity.onMenuStateChanged();
	}
}
