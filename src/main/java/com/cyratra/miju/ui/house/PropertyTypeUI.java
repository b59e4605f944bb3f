/*
 * Activity that lets the user pick one of three property types and returns it. setupViews collects
 * the house, shop and office views, gives them one shared PropertyTypeClickListener, clears them
 * and pre-selects the view that matches the propertyType extra. onConfirmClick turns the selected
 * view back into a PropertyType and returns it under "propertyType" with RESULT_OK.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.propertytypeui)
public class PropertyTypeUI extends BaseActivity {

	@ViewById(R.id.option_text)
	TextView houseView;

	@ViewById(R.id.officeView)
	TextView officeView;

	@ViewById(R.id.shopView)
	TextView shopView;

	@Extra
	PropertyType propertyType;

	/**
	 * Built in setupViews; clearSelection relies on it already being set.
	 */
	private ArrayList<TextView> typeViews;

	@AfterViews
	void setupViews() {
		typeViews = new ArrayList<TextView>();
		typeViews.add(houseView);
		typeViews.add(shopView);
		typeViews.add(officeView);

		PropertyTypeClickListener typeClickHandler = new PropertyTypeClickListener(
				this);

		for (int i = 0; i < typeViews.size(); i++) {
			TextView child = typeViews.get(i);
			child.setOnClickListener(typeClickHandler);
		}

		clearSelection();

		// A missing extra leaves all three views unselected.
		if (propertyType != null) {
			switch (propertyType) {
			case HOUSE:
				houseView.setSelected(true);
				break;
			case SHOP:
				shopView.setSelected(true);
				break;
			case OFFICE:
				officeView.setSelected(true);
				break;
			}
		}
	}

	void clearSelection() {
		for (int i = 0, len = typeViews.size(); i < len; i++) {
			TextView child = typeViews.get(i);
			child.setSelected(false);
		}
	}

	@Click(R.id.backButton)
	void onBackClick() {
		onBackPressed();
	}

	@Click(R.id.text_button)
	void onConfirmClick() {
		PropertyType propertyType = null;

		// Checked in the order house, shop, office, so the first selected view wins; with none
		// selected, the result carries null.
		if (houseView.isSelected()) {
			propertyType = PropertyType.HOUSE;
		} else if (shopView.isSelected()) {
			propertyType = PropertyType.SHOP;
		} else if (officeView.isSelected()) {
			propertyType = PropertyType.OFFICE;
		}

		Intent intent = new Intent();
		intent.putExtra("propertyType", propertyType);
		setResult(RESULT_OK, intent);

		onBackClick();
	}
}
