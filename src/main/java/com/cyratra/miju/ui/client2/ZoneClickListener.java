/*
 * Handles clicks on the zone buttons of ConditionFilterFragment. A click on an unchecked zone
 * clears every zone button, stores the zone and rebuilds the district rows from the service. A
 * click on the checked zone clears the zone and the districts. Every click clears
 * selectedDistrict. The district buttons it builds share one DistrictClickListener, which sets the
 * district on the same fragment.
 */
package com.cyratra.miju.ui.client2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;

import java.util.List;

class ZoneClickListener implements View.OnClickListener {
	final ConditionFilterFragment fragment;

	/**
	 * Screen width in pixels, used to make each district button a third of a row.
	 */
	private final int itemWidth;

	ZoneClickListener(ConditionFilterFragment fragment, int itemWidth) {
		this.fragment = fragment;
		this.itemWidth = itemWidth;
	}

	@Override
	public void onClick(View v) {

		// Any zone click makes the earlier district choice invalid, even when the same zone is
		// clicked again.
		fragment.selectedDistrict = null;

		// A fresh listener for each click, shared by every district button built below.
		DistrictClickListener listener = new DistrictClickListener(this);

		CheckedTextView button = (CheckedTextView) v;
		if (!button.isChecked()) {
			// not checked yet
			// reset highlight zone-buttons
			int childCount = fragment.zoneContainer.getChildCount();
			// Only CheckedTextView children directly in the container are unchecked here. The zone
			// buttons inside the six rows are cleared by the calls below.
			for (int i = 0; i < childCount; i++) {
				View childAt = fragment.zoneContainer.getChildAt(i);
				if (childAt instanceof CheckedTextView) {
					((CheckedTextView) childAt).setChecked(false);
				}
			}

			fragment.clearCheckedTexts(fragment.zoneRowOne);
			fragment.clearCheckedTexts(fragment.zoneRowTwo);
			fragment.clearCheckedTexts(fragment.zoneRowThree);
			fragment.clearCheckedTexts(fragment.zoneRowFour);
			fragment.clearCheckedTexts(fragment.zoneRowFive);
			fragment.clearCheckedTexts(fragment.zoneRowSix);

			// filter selection
			Cityzone selectedZone = (Cityzone) button.getTag();
			// The "不限" zone button has no tag, so this becomes null and the else branch below
			// empties the districts.
			fragment.selectedZone = selectedZone;

			// populate the districts of the selected zone
			if (selectedZone != null) {
				fragment.districtContainer.removeAllViews();
				// Looks up districts by the zone id cast to int.
				List<District> districts = fragment.cityzoneService.getDistricts((int) selectedZone.getId());
				CheckedTextView districtBtn = new CheckedTextView(fragment.getActivity());
				LinearLayout ll = new LinearLayout(fragment.getActivity());
				// Each row fills the width and is 42 px tall, with a 10 px gap below it.
				LayoutParams llParams = new LayoutParams(-1, 42);
				llParams.setMargins(0, 0, 0, 10);
				ll.setLayoutParams(llParams);
				ll.setOrientation(LinearLayout.HORIZONTAL);

				districtBtn.setOnClickListener(listener);
				districtBtn.setText("不限");
				districtBtn.setTextColor(Color.parseColor("#ffffff"));
				districtBtn.setTextSize(12);
				districtBtn.setBackgroundResource(R.drawable.text_click_bg);
				districtBtn.setGravity(Gravity.CENTER);
				districtBtn.setChecked(false);
				LayoutParams districtBtnParams = new LayoutParams((itemWidth - 24) / 3, -1);
				districtBtnParams.setMargins(0, 0, 6, 0);
				districtBtn.setLayoutParams(districtBtnParams);
				ll.addView(districtBtn, 0);
				// If the list is null or empty, the row holding only "不限" is never attached, so
				// the container stays empty.
				if (districts!=null && districts.size()>0) {
				// Starts at 2 because "不限" already fills the first slot of the first row.
				int i = 2;
				for (District district : districts) {
					CheckedTextView districtButton = new CheckedTextView(fragment.getActivity());
					districtButton.setTag(district);
					districtButton.setText(district.getName());
					districtButton.setTextColor(Color.parseColor("#ffffff"));
					districtButton.setTextSize(12);
					districtButton.setBackgroundResource(R.drawable.text_click_bg);
					districtButton.setGravity(Gravity.CENTER);

					districtButton.setOnClickListener(listener);
					districtButton.setChecked(false);
					LayoutParams buttonParams = new LayoutParams((itemWidth - 24) / 3, -1);
					buttonParams.setMargins(0, 0, 6, 0);
					districtButton.setLayoutParams(buttonParams);
					ll.addView(districtButton);

					// three buttons per row
					if (i % 3 == 0) {
						fragment.districtContainer.addView(ll);
						ll = new LinearLayout(fragment.getActivity());
						LayoutParams llParams2 = new LayoutParams(-1, 42);
						llParams2.setMargins(0, 0, 0, 10);
						ll.setLayoutParams(llParams2);
						ll.setOrientation(LinearLayout.HORIZONTAL);
					}
					i++;
				}

					// Attaches the last row, which is still open after the loop.
					fragment.districtContainer.addView(ll);
				}
			} else {
				fragment.districtContainer.removeAllViews();
			}
		} else {
			// Clicking the checked zone again removes the zone and all district buttons.
			fragment.selectedZone = null;
			fragment.districtContainer.removeAllViews();
		}

		// A CheckedTextView does not toggle itself. After the clearing above this checks the
		// clicked button, and in the else branch it unchecks it.
		button.setChecked(!button.isChecked());

	}
}
