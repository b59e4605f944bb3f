/*
 * In exclusive mode a click selects only the clicked view. Otherwise the click flips that view and
 * clears the others, so a second click leaves no view selected. The listener is told in both
 * cases.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final ToggleGroup group;

	ToggleClickListener(final ToggleGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		if (group.exclusive) {
			group.deselectAll();
			view.setSelected(true);
		} else {
			boolean sel = view.isSelected();
			group.deselectAll();
			view.setSelected(sel ? false : true);
		}
		if (group.listener != null) {
			group.listener.onToggleSelected(view);
		}
	}
}
