/*
 * Keeps the bedroom check boxes single-choice: each click unchecks every check box directly inside
 * the two type groups on the fragment, then flips the clicked box, so at most one box in those
 * groups stays checked.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.CheckBox;

class BedroomGroupClickListener implements View.OnClickListener {
	final ConditionFilterFragment fragment;

	BedroomGroupClickListener(ConditionFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A CheckBox has already flipped itself when this runs. If it sits in either group, the
		// loops below reset it to unchecked, so the final toggle always leaves the clicked box
		// checked.
		CheckBox clickedCheckbox = (CheckBox) v;

		// clear selection from type-group-1
		int childCount1 = fragment.typeGroupOne.getChildCount();
		for (int i = 0; i < childCount1; i++) {
			View childAt = fragment.typeGroupOne.getChildAt(i);
			if (childAt instanceof CheckBox) {
				((CheckBox) childAt).setChecked(false);
			}
		}

		// clear selection from type-group-2
		int childCount = fragment.typeGroupTwo.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = fragment.typeGroupTwo.getChildAt(i);
			if (childAt instanceof CheckBox) {
				((CheckBox) childAt).setChecked(false);
			}
		}

		// filter selection
		clickedCheckbox.setChecked(!clickedCheckbox.isChecked());
	}
}
