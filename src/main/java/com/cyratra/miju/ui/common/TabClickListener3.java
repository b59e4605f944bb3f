/*
 * In exclusive mode a click selects only the clicked tab. Otherwise the click flips that tab and
 * clears the others, so a second click leaves no tab selected. The listener is told in both cases.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TabClickListener3 implements View.OnClickListener {
	final FragmentTabGroup group;

	TabClickListener3(final FragmentTabGroup group) {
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
			group.listener.onTabSelected(view);
		}
	}
}
