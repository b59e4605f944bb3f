/*
 * Handles clicks on the district buttons that ZoneClickListener builds. It keeps them
 * single-choice across every district row and records the chosen District in the fragment's
 * selectedDistrict.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.cyratra.miju.domain.District;

class DistrictClickListener implements View.OnClickListener {
	final ZoneClickListener zoneListener;

	DistrictClickListener(ZoneClickListener zoneListener) {
		this.zoneListener = zoneListener;
	}

	@Override
	public void onClick(View v) {
		// A CheckedTextView does not flip itself on click, so isChecked still shows the state from
		// before the click.
		CheckedTextView button = (CheckedTextView) v;
		// Clearing the rows also unchecks this button, so the toggle at the end checks it again.
		if (!button.isChecked()) {
			int layChildCount = zoneListener.fragment.districtContainer.getChildCount();
			for (int i = 0; i < layChildCount; i++) {
				View districtChildAt = zoneListener.fragment.districtContainer.getChildAt(i);
				if (districtChildAt instanceof LinearLayout) {
					LinearLayout lay = (LinearLayout) districtChildAt;
					zoneListener.fragment.clearCheckedTexts(lay);
				}
			}

			// filter selection
			District selectedDistrict = (District) button.getTag();
			zoneListener.fragment.selectedDistrict = selectedDistrict;
		}else{
			zoneListener.fragment.selectedDistrict = null;
		}

		button.setChecked(!button.isChecked());
	}
}
