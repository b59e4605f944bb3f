/*
 * Formats the owner's priceEdit on focus changes, with a unit suffix chosen by dealMode: gaining
 * focus strips the suffix for editing, and losing focus checks decimals and length and adds the
 * suffix back.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class PriceFocusListener implements View.OnFocusChangeListener {
	final HouseEditFragment owner;

	PriceFocusListener(HouseEditFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String text = owner.priceEdit.getText().toString().trim();
		if (hasFocus) {
			// dealMode 2 uses the three-character monthly-rent suffix 元/月, and any other value
			// uses the two-character 万元, so the cursor goes 3 or 2 back: "3000元/月" (length 7)
			// becomes "3000" with the cursor at 4.
			if (owner.dealMode == 2) {
				if (text.length() > 0) {
					owner.priceEdit.setText(text.replaceFirst("元/月", ""));
					owner.priceEdit.setSelection(text.length() - 3);
				}
			} else {
				if (text.length() > 0) {
					owner.priceEdit.setText(text.replaceFirst("万元", ""));
					owner.priceEdit.setSelection(text.length() - 2);
				}
			}

		} else {
			int index = text.indexOf(".");
			if (owner.dealMode == 2) {
				if (text.length() > 0) {
					if (index != -1) {
						// E.g. rent "2500.555" has its dot at 4 and three decimals, so it is cut
						// to "2500.55" plus the suffix; an integer part of more than seven digits
						// only shows a toast and stays without a suffix.
						if (text.length() - index - 1 > 2) {
							owner.showToast("房源租金只能保留两位小数！");
							index = index + 3;
							String tmp = text.substring(0, index);
							text = tmp;
							owner.priceEdit.setText(tmp + "元/月");
						} else if (index > 7) {
							owner.showToast("房源租金超过了最大输入数！");
						} else {
							text = text + "元/月";
							owner.priceEdit.setText(text);
						}
					} else {
						if (text.length() > 7) {
							owner.showToast("房源租金超过了最大输入数！");
						} else {
							text = text + "元/月";
							owner.priceEdit.setText(text);
						}
					}
				}
			} else {
				if (text.length() > 0) {
					if (index != -1) {
						if (text.length() - index - 1 > 2) {
							owner.showToast("房源报价只能保留两位小数！");
							index = index + 3;
							String tmp = text.substring(0, index);
							text = tmp;
							owner.priceEdit.setText(tmp + "万元");
						} else if (index > 7) {
							owner.showToast("房源报价超过了最大输入数！");
						} else {
							text = text + "万元";
							owner.priceEdit.setText(text);
						}
					} else {
						if (text.length() > 7) {
							owner.showToast("房源报价超过了最大输入数！");
						} else {
							text = text + "万元";
							owner.priceEdit.setText(text);
						}
					}
				}
			}
		}
	}
}
