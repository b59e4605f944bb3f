/*
 * On a tap, toggles a tag checkbox, but only when its bound tag is enabled, then copies the new
 * checked state into that SelectableHouseTag. It then tells the owner's labelCallback, if set,
 * whether the tag became checked or unchecked.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.CheckedTextView;

class LabelClickListener implements View.OnClickListener {
	final HouseTagView owner;

	LabelClickListener(HouseTagView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.logger.log("Label on click.");
		CheckedTextView checkBox = (CheckedTextView) v;

		HouseTagViewHolder holder = (HouseTagViewHolder) checkBox.getTag();
		if (holder.tag.isEnable) {
			checkBox.toggle();
			boolean isChecked = checkBox.isChecked();
			holder.tag.isChecked = isChecked;
			if (isChecked) {
				if (owner.labelCallback != null) {
					owner.labelCallback.onChecked();
				}
			} else if (owner.labelCallback != null) {
				owner.labelCallback.onUnchecked();
			}
		}
	}
}
