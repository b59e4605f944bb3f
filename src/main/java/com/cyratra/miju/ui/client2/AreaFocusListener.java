/*
 * Formats the owner's areaEdit on focus changes: gaining focus strips the first 平米 unit suffix and
 * puts the cursor two before the old end, and losing focus checks the number and adds the suffix
 * back.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class AreaFocusListener implements View.OnFocusChangeListener {
	final HouseEditFragment owner;

	AreaFocusListener(HouseEditFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String text = owner.areaEdit.getText().toString().trim();
		if (hasFocus) {
			if (text.length() > 0) {
				owner.areaEdit.setText(text.replaceFirst("平米", ""));
				owner.areaEdit.setSelection(text.length() - 2);
			}
		} else {
			if (text.length() > 0) {
				int index = text.indexOf(".");
				if (index != -1) {
					// E.g. "12.345" has its dot at 2 and three decimals, so it becomes "12.34平米";
					// an integer part of more than seven digits only shows a toast and leaves the
					// suffix off.
					if (text.length() - index - 1 > 2) {
						String tmp = text.substring(0, index + 3);
						owner.showToast("房源面积只能保留两位小数！");
						text = tmp + "平米";
						owner.areaEdit.setText(text);
					} else if (index > 7) {
						owner.showToast("房源面积超过了最大输入数！");
					} else {
						text += "平米";
						owner.areaEdit.setText(text);
					}
				} else {
					if (text.length() > 7) {
						owner.showToast("房源面积超过了最大输入数！");
					} else {
						text += "平米";
						owner.areaEdit.setText(text);
					}
				}
			}
		}
	}

}
