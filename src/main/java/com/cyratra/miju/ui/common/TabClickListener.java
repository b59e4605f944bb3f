/*
 * Shared click listener for tab views: it looks up the tapped view's index in the owner's
 * viewIndexMap and hands both to TabSwitcher.handleClick.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final TabSwitcher owner;
	
	TabClickListener(TabSwitcher owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Integer index = owner.viewIndexMap.get(view);
		owner.handleClick(index, view);
	}
}
