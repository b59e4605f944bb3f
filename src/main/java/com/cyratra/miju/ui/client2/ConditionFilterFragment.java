/*
 * Builds the client search filter screen and turns its inputs into a RequirementModel. initViews
 * sets the price unit, keeps as many zone rows as the zone count needs, and fills them with a "不限"
 * button plus one button per zone. Zone and district clicks are handled by ZoneClickListener and
 * DistrictClickListener, which write selectedZone and selectedDistrict on this fragment.
 * submitSearch reads the check boxes, the text inputs and those two fields, then opens the client
 * search screen. resetFilters empties the inputs and the rows before calling initViews again, so
 * the buttons are built fresh each time.
 */
package com.cyratra.miju.ui.client2;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.find.FindClientByConditionUI_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_client_filter)
public class ConditionFilterFragment extends BaseFragment {

	/**
	 * Supplies the zone list for initViews and the per-zone district list for ZoneClickListener.
	 */
	@Bean
	AccountService cityzoneService;

	@ViewById(R.id.bedroomAnyBox)
	CheckBox bedroomAnyBox;

	@ViewById(R.id.bedroom1Box)
	CheckBox bedroom1Box;

	@ViewById(R.id.bedroom2Box)
	CheckBox bedroom2Box;

	@ViewById(R.id.bedroom3Box)
	CheckBox bedroom3Box;

	@ViewById(R.id.bedroom4Box)
	CheckBox bedroom4Box;

	@ViewById(R.id.bedroom5Box)
	CheckBox bedroom5Box;

	@ViewById(R.id.minPriceInput)
	EditText minPriceInput;

	@ViewById(R.id.maxPriceInput)
	EditText maxPriceInput;

	@ViewById(R.id.minAreaInput)
	EditText minAreaInput;

	@ViewById(R.id.maxAreaInput)
	EditText maxAreaInput;

	@ViewById
	LinearLayout zoneRowOne;

	@ViewById
	LinearLayout zoneRowTwo;

	@ViewById
	LinearLayout zoneRowThree;

	@ViewById
	LinearLayout zoneRowFour;

	@ViewById
	LinearLayout zoneRowFive;

	@ViewById
	LinearLayout zoneRowSix;

	@ViewById
	LinearLayout districtContainer;

	@ViewById
	LinearLayout zoneContainer;

	@ViewById(R.id.rootContainer)
	LinearLayout rootContainer;

	@ViewById
	LinearLayout typeGroupOne;

	@ViewById
	LinearLayout typeGroupTwo;

	@ViewById
	TextView priceUnitText;

	@FragmentArg
	int filterType;

	/**
	 * Null means no zone is chosen, so submitSearch sends "-1" as the zone id.
	 */
	Cityzone selectedZone;

	/**
	 * Only used by submitSearch while selectedZone is also set, and ZoneClickListener clears it on
	 * every zone click.
	 */
	District selectedDistrict;

	/**
	 * Replaced with a new object on every submitSearch.
	 */
	public RequirementModel requirement;

	@AfterViews
	void initViews() {
		// Values 1 and 3 show "万元". Any other value, including the default 0 when no argument was
		// read, shows "元/月".
		if (filterType == 1 || filterType == 3) {
			priceUnitText.setText("万元");
		} else {
			priceUnitText.setText("元/月");
		}
		// layout and sizing

		Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Full screen width in pixels. Every zone and district button takes a third of it less
		// margins.
		int itemWidth = metrics.widthPixels;

		// drop the zone rows that the zone count does not need
		List<Cityzone> zones = cityzoneService.getCityzones(2);
		if (zones.size() > 1 && zones.size() < 3) {
			zoneContainer.removeView(zoneRowSix);
			zoneContainer.removeView(zoneRowFive);
			zoneContainer.removeView(zoneRowFour);
			zoneContainer.removeView(zoneRowThree);
			zoneContainer.removeView(zoneRowTwo);
		} else if (zones.size() > 2 && zones.size() < 6) {
			zoneContainer.removeView(zoneRowSix);
			zoneContainer.removeView(zoneRowFive);
			zoneContainer.removeView(zoneRowFour);
			zoneContainer.removeView(zoneRowThree);
		} else if (zones.size() > 5 && zones.size() < 9) {
			zoneContainer.removeView(zoneRowSix);
			zoneContainer.removeView(zoneRowFive);
			zoneContainer.removeView(zoneRowFour);
		} else if (zones.size() > 8 && zones.size() < 12) {
			zoneContainer.removeView(zoneRowSix);
			zoneContainer.removeView(zoneRowFive);
		} else if (zones.size() > 11 && zones.size() < 15) {
			zoneContainer.removeView(zoneRowSix);
		} else if (zones.size() == 0) {
			zoneRowSix.setVisibility(View.GONE);
			zoneRowFive.setVisibility(View.GONE);
			zoneRowFour.setVisibility(View.GONE);
			zoneRowThree.setVisibility(View.GONE);
			zoneRowTwo.setVisibility(View.GONE);
			zoneRowOne.setVisibility(View.GONE);
		}
		// One listener serves "不限" and every zone button, so any click can uncheck the buttons in
		// all six rows.
		ZoneClickListener listener = new ZoneClickListener(this, itemWidth);

		// 不限
		CheckedTextView unlimit = new CheckedTextView(getActivity());
		unlimit.setOnClickListener(listener);
		unlimit.setText("不限");
		unlimit.setTextColor(Color.parseColor("#ffffff"));
		unlimit.setTextSize(12);
		unlimit.setBackgroundResource(R.drawable.text_click_bg);
		unlimit.setGravity(Gravity.CENTER);
		unlimit.setChecked(false);
		// Three buttons share the width after 24 px of margin. For a 1080 px screen that is (1080
		// - 24) / 3 = 352 px each, and -1 means match the parent height.
		LayoutParams unlimitParams = new LayoutParams((itemWidth - 24) / 3, -1);
		unlimit.setLayoutParams(unlimitParams);
		unlimitParams.setMargins(0, 0, 6, 0);
		// Index 0 keeps "不限" first. Because it has no tag, ZoneClickListener reads a null zone
		// from it.
		zoneRowOne.addView(unlimit, 0);

		// Counts from 1 because "不限" already takes slot 0 of row one.
		int i = 1;
		for (Cityzone zone : zones) {
			CheckedTextView button = new CheckedTextView(getActivity());
			button.setTag(zone);
			button.setText(zone.getName());
			button.setTextColor(Color.parseColor("#ffffff"));
			button.setTextSize(12);
			button.setBackgroundResource(R.drawable.text_click_bg);
			button.setGravity(Gravity.CENTER);
			button.setChecked(false);
			LayoutParams buttonParams = new LayoutParams((itemWidth - 24) / 3, -1);
			button.setLayoutParams(buttonParams);
			buttonParams.setMargins(0, 0, 6, 0);
			button.setOnClickListener(listener);
			// Zone numbers 1 and 2 go into row one after "不限", 3 to 5 into row two, and so on up
			// to 15 to 17 in row six. From the 18th zone on, no branch matches and the button is
			// not added.
			if (i > 0 && i < 3) {
				zoneRowOne.addView(button, i);
			} else if (i > 2 && i < 6) {
				zoneRowTwo.addView(button);
			} else if (i > 5 && i < 9) {
				zoneRowThree.addView(button);
			} else if (i > 8 && i < 12) {
				zoneRowFour.addView(button);
			} else if (i > 11 && i < 15) {
				zoneRowFive.addView(button);
			} else if (i > 14 && i < 18) {
				zoneRowSix.addView(button);
			}
			i++;
		}

		// bedroom boxes act as a single-choice group
		BedroomGroupClickListener checkListener = new BedroomGroupClickListener(this);
		bedroom5Box.setOnClickListener(checkListener);
		bedroom4Box.setOnClickListener(checkListener);
		bedroom3Box.setOnClickListener(checkListener);
		bedroom2Box.setOnClickListener(checkListener);
		bedroom1Box.setOnClickListener(checkListener);
		bedroomAnyBox.setOnClickListener(checkListener);
	}

	/**
	 * Builds a fresh RequirementModel from the current inputs. It then starts the client search
	 * screen for client types 1 to 4. For any other type the model is built but nothing is
	 * launched.
	 */
	public void submitSearch(int type) {
		showMessage("Finished fill requirement, to seach house by requirement.");
		requirement = new RequirementModel();
		requirement.propertyType = -1;
		// The first checked box from 1 upward wins. The "any" box and no selection both give -1.
		if (bedroom1Box.isChecked()) {
			requirement.bedroom = 1;
		} else if (bedroom2Box.isChecked()) {
			requirement.bedroom = 2;
		} else if (bedroom3Box.isChecked()) {
			requirement.bedroom = 3;
		} else if (bedroom4Box.isChecked()) {
			requirement.bedroom = 4;
		} else if (bedroom5Box.isChecked()) {
			requirement.bedroom = 5;
		} else {
			requirement.bedroom = -1;
		}
		Double minPriceNumber = null;
		// Empty or non-numeric text makes Double.valueOf throw, which leaves null and then -1. For
		// example, " 12.5 " gives 12.5 and "" gives -1.
		try {
			minPriceNumber = Double.valueOf(minPriceInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.minPrice = minPriceNumber == null ? -1 : minPriceNumber;
		Double maxPriceNumber = null;
		try {
			maxPriceNumber = Double.valueOf(maxPriceInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.maxPrice = maxPriceNumber == null ? -1 : maxPriceNumber;
		Double minAreaNumber = null;
		try {
			minAreaNumber = Double.valueOf(minAreaInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.minArea = minAreaNumber == null ? -1 : minAreaNumber;
		Double maxAreaNumber = null;
		try {
			maxAreaNumber = Double.valueOf(maxAreaInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.maxArea = maxAreaNumber == null ? -1 : maxAreaNumber;
		// The zone is sent as a single id in string form, such as "7", and "-1" means any zone.
		if (selectedZone != null) {
			requirement.zoneIds = String.valueOf(selectedZone.getId());
			requirement.zoneName = selectedZone.getName();
		}else{
			requirement.zoneIds = "-1";
		}
		// A district only counts while its zone is still selected. Otherwise "-1" is sent.
		if (selectedZone != null && selectedDistrict != null) {
			requirement.districtIds = String.valueOf(selectedDistrict.getId());
			requirement.districtName = selectedDistrict.getName();
		}else{
			requirement.districtIds = "-1";
		}
		// The same number goes into the model's clientType and into the launched screen's type.
		if (type == 1) {
			requirement.clientType = 1;
			FindClientByConditionUI_.builder(getActivity()).withType(1).withRequirementModel(requirement).start();
		} else if (type == 2) {
			requirement.clientType = 2;
			FindClientByConditionUI_.builder(getActivity()).withType(2).withRequirementModel(requirement).start();
		} else if (type == 3) {
			requirement.clientType = 3;
			FindClientByConditionUI_.builder(getActivity()).withType(3).withRequirementModel(requirement).start();
		} else if (type == 4) {
			requirement.clientType = 4;
			FindClientByConditionUI_.builder(getActivity()).withType(4).withRequirementModel(requirement).start();
		}
	}

	/**
	 * Unchecks only the CheckedTextView children that sit directly in the layout, and a null
	 * layout is ignored. Both zone and district clicks use it to keep their buttons single-choice.
	 */
	void clearCheckedTexts(LinearLayout layGroupTexts) {
		if (layGroupTexts != null) {
			int childCount = layGroupTexts.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View v = layGroupTexts.getChildAt(i);
				if (v instanceof CheckedTextView) {
					((CheckedTextView) v).setChecked(false);
				}
			}
		}
	}

	/**
	 * clear all user inputs & selections
	 */
	public void resetFilters() {
		// clear checkboxes & text inputs
		this.bedroomAnyBox.setChecked(false);
		this.bedroom1Box.setChecked(false);
		this.bedroom2Box.setChecked(false);
		this.bedroom3Box.setChecked(false);
		this.bedroom4Box.setChecked(false);
		this.bedroom5Box.setChecked(false);
		this.minPriceInput.setText("");
		this.maxPriceInput.setText("");
		this.minAreaInput.setText("");
		this.maxAreaInput.setText("");
		// reset highlighted city-zones
		zoneRowOne.removeAllViews();
		zoneRowTwo.removeAllViews();
		zoneRowThree.removeAllViews();
		zoneRowFour.removeAllViews();
		zoneRowFive.removeAllViews();
		zoneRowSix.removeAllViews();

		districtContainer.removeAllViews();

		selectedZone = null;
		selectedDistrict = null;

		// Rebuilds the zone buttons from the service after the old ones were removed above.
		initViews();
	}
}
