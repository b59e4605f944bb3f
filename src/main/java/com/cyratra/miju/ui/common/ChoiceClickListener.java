/*
 * Passes a click on a group view to SingleChoiceGroup.updateSelection, along with the index the
 * group stored for that view.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ChoiceClickListener implements View.OnClickListener {

	final SingleChoiceGroup group;

	ChoiceClickListener(final SingleChoiceGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		int newIndex = group.indexMap.get(view);
		group.updateSelection(newIndex, view);
	}
}
