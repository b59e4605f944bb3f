/*
 * Logs a tap on a tag view's add icon and passes it to the owner's add callback, if one is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class AddTagClickListener implements View.OnClickListener {
	final HouseTagView owner;

	AddTagClickListener(HouseTagView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.logger.log("Add button on click.");

		if (owner.addCallback != null) {
			owner.addCallback.onAdd();
		}
	}
}
