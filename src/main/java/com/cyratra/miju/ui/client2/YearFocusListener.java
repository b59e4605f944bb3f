/*
 * Toggles the 年 (year) suffix on the owner's ageEdit: gaining focus strips it, so "15年" becomes
 * "15" with the cursor at 2, and losing focus appends it to any non-empty text without range
 * checks.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class YearFocusListener implements View.OnFocusChangeListener {
	final HouseEditFragment owner;

	YearFocusListener(HouseEditFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String text = owner.ageEdit.getText().toString().trim();
		if (hasFocus) {
			if (text != null && text.length() > 0) {
				owner.ageEdit.setText(text.replaceFirst("年", ""));
				owner.ageEdit.setSelection(text.length() - 1);
			}
		} else {
			if (text != null && text.length() > 0) {
				text += "年";
				owner.ageEdit.setText(text);
			}
		}
	}
}
