/*
 * Formats the owner's managementFeeEdit on focus changes: gaining focus removes the 元/月.平 suffix,
 * and losing focus trims the value to two decimals, warns above 10000 and appends the suffix
 * again.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class PropertyFeeFocusListener implements View.OnFocusChangeListener {
	final HouseEditFragment owner;

	PropertyFeeFocusListener(HouseEditFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String text = owner.managementFeeEdit.getText().toString().trim();
		if (hasFocus) {
			if (text != null && text.length() > 0) {
				// replaceFirst takes a regular expression, so the dot in the pattern matches any
				// single character; the cursor moves back five, the suffix's length.
				owner.managementFeeEdit.setText(text.replaceFirst("元/月.平", ""));
				owner.managementFeeEdit.setSelection(text.length() - 5);
			}
		} else {
			int index = text.indexOf(".");
			if (index != -1) {
				if (text.length() - index - 1 > 2) {
					owner.showToast("物业费只能保留两位小数！");
					index = index + 3;
					String tmp = text.substring(0, index);
					text = tmp;
					owner.managementFeeEdit.setText(text + "元/月.平");
				}
				if (text != null && text.length() > 0) {
					// The limit only shows a toast: "20000" still becomes "20000元/月.平", and an
					// unparseable value is printed and given the suffix as well.
					try {
						double price = Double.parseDouble(text);
						if (price > 10000) {
							owner.showToast("物业费不能超过10000！");
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					text += "元/月.平";
					owner.managementFeeEdit.setText(text);
				}
			} else {
				if (text != null && text.length() > 0) {
					try {
						double price = Double.parseDouble(text);
						if (price > 10000) {
							owner.showToast("物业费不能超过10000！");
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					text += "元/月.平";
					owner.managementFeeEdit.setText(text);
				}
			}

		}
	}
}
