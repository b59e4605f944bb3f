/*
 * Enforces the bedroom rule for the house filter by label text. Checking the box labelled "不限"
 * clears the five numbered boxes, and checking any other box clears the "any" box.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.CheckBox;

class UnlimitedCheckListener implements View.OnClickListener {
	final HouseQueryFragment fragment;

	UnlimitedCheckListener(HouseQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		CheckBox clickedCheckbox = (CheckBox) v;
		String btnText = clickedCheckbox.getText().toString().trim();

		// A CheckBox has already flipped when this runs, so isChecked is the new state. Unchecking
		// a box changes nothing else.
		if (clickedCheckbox.isChecked() && btnText.equals("不限")) {
			fragment.bedroom1Box.setChecked(false);
			fragment.bedroom2Box.setChecked(false);
			fragment.bedroom3Box.setChecked(false);
			fragment.bedroom4Box.setChecked(false);
			fragment.bedroom5Box.setChecked(false);
		}else if (clickedCheckbox.isChecked() && !btnText.equals("不限")) {
			fragment.bedroomAnyBox.setChecked(false);
		}
	}
}
