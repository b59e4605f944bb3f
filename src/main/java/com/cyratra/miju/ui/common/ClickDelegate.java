/*
 * Passes each tapped view to the owning PicGridAdapter's selectionCallback.onViewTapped, and does
 * nothing while that callback is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ClickDelegate implements View.OnClickListener {
	final PicGridAdapter owner;
	
	ClickDelegate(PicGridAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (owner.selectionCallback != null) {
			owner.selectionCallback.onViewTapped(view);
		}
	}
	
}
