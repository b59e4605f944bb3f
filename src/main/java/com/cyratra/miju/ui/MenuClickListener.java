/*
 * Forwards a click on the menu button to toggleSlidingMenu, which acts only inside a
 * SlidingFragmentActivity.
 */
package com.cyratra.miju.ui;

import android.view.View;

class MenuClickListener implements android.view.View.OnClickListener {
	final FindFragmentWrapper owner;

	MenuClickListener(final FindFragmentWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.toggleSlidingMenu();
	}
}
