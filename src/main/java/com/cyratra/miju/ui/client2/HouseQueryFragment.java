/*
 * Builds the house search filter screen and sends its inputs to the house query screen. initViews
 * resets the inputs, sets the price unit, makes the bedroom boxes follow the "不限" rule, and loads
 * districts for the current user and trade type into a grid. A "不限" entry is placed first in that
 * grid. Tapping a grid item keeps at most one district checked and turns the adapter's enabled
 * flag on or off. search reads the boxes, inputs and the checked district into a RequirementModel,
 * then opens the query screen by criteria. onResume runs initViews again once the first build has
 * happened.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.common.DistrictListAdapter;
import com.cyratra.miju.ui.house.HouseByQueryUI_;
import com.cyratra.miju.ui.house.HouseQueryIntentBuilder;
import com.cyratra.miju.ui.house.QueryType;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_house_filter)
public class HouseQueryFragment extends BaseFragment {

	// parameters
	@FragmentArg
	TradeType priceUnitArg;

	// injections
	@Bean
	PropertyService houseService;

	@Bean
	SyncManager settingsService;

	@Bean
	DistrictListAdapter districtAdapter;

	// UI fields
	@ViewById
	GridView districtGrid;

	@ViewById
	LinearLayout districtContainer;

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
	TextView priceUnitText;

	/**
	 * Only turns false inside initViews, so onResume rebuilds the screen only after initViews has
	 * run at least once.
	 */
	private boolean firstLoad = true;

	// initialize views
	@AfterViews
	void initViews() {
		firstLoad = false;
		this.resetFilters();
		// A trade type value of 1 shows "万元", and anything else shows "元/月".
		if (priceUnitArg.value == 1) {
			priceUnitText.setText("万元");
		} else {
			priceUnitText.setText("元/月");
		}

		Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// Unlike the client filter, several bedroom counts can be checked at once. Only "不限" is
		// kept apart from the numbered boxes.
		UnlimitedCheckListener checkListener = new UnlimitedCheckListener(this);
		bedroom5Box.setOnClickListener(checkListener);
		bedroom4Box.setOnClickListener(checkListener);
		bedroom3Box.setOnClickListener(checkListener);
		bedroom2Box.setOnClickListener(checkListener);
		bedroom1Box.setOnClickListener(checkListener);
		bedroomAnyBox.setOnClickListener(checkListener);

		User user = houseService.getCurrentUser();
		// Filtered by the current user's id and the trade type. A null or empty result becomes an
		// empty list.
		List<District> districts = houseService.getDistrictsBySaleRentType(user.id, priceUnitArg);
		if (districts != null && districts.size() > 0) {
			// append '不限' option
			District noneItem = new District();
			noneItem.id = -1;
			noneItem.name = "不限";
			// put the "none" item first and move the original first item to the end
			District originalOwfirst = districts.get(0);
			districts.set(0, noneItem);
			districts.add(originalOwfirst);
		} else {
			districts = new ArrayList<District>();
		}

		display.getMetrics(metrics);
		float density = metrics.density;
		// One 46 dp row per three items, plus two rows of slack, with integer division. For 7
		// districts, 7 / 3 = 2, so (2 + 2) × 46 = 184 dp, which is 368 px at density 2.0.
		int height = (int) (density * ((districts.size() / 3 + 2.0F) * 46.0F));
		districtContainer.getLayoutParams().height = height;

		districtAdapter.setItems(districts);
		districtGrid.setAdapter(districtAdapter);
	}

	/**
	 * Toggles the tapped district and unchecks every other one by id. Errors are only printed.
	 */
	@ItemClick(R.id.districtGrid)
	void onDistrictItemClick(int position) {
		try {
			District district = districtAdapter.getItem(position);

			if (district.isChecked) {
				district.isChecked = false;
			} else {
				district.isChecked = true;
			}
			// uncheck others
			List<District> items = districtAdapter.getItems();
			for (District item : items) {
				// Items are compared by id, so any other entry with the same id keeps its state.
				if (item.id != district.id) {
					item.isChecked = false;
				}
			}

			// The adapter is disabled while one district is checked and enabled again when none
			// is.
			if (district.isChecked) {
				districtAdapter.setAllEnabled(false);
			} else {
				districtAdapter.setAllEnabled(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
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
		// uncheck zone districts
		List<District> items = districtAdapter.getItems();
		// Item taps keep at most one district checked, so stopping at the first checked one clears
		// them all with a single refresh.
		for (District item : items) {
			if (item.isChecked) {
				item.isChecked = false;
				districtAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * Builds a RequirementModel and starts HouseByQueryUI in criteria mode with the trade type.
	 * The current activity is used as the starting context.
	 */
	public void search() {
		RequirementModel requirement = new RequirementModel();
		requirement.propertyTypes = new ArrayList<Integer>();
		requirement.bedrooms = new ArrayList<Integer>();
		// Every checked count is added. "不限" alone, or no box checked, leaves the list empty.
		if (bedroom1Box.isChecked()) {
			requirement.bedrooms.add(1);
		}
		if (bedroom2Box.isChecked()) {
			requirement.bedrooms.add(2);
		}
		if (bedroom3Box.isChecked()) {
			requirement.bedrooms.add(3);
		}
		if (bedroom4Box.isChecked()) {
			requirement.bedrooms.add(4);
		}
		if (bedroom5Box.isChecked()) {
			requirement.bedrooms.add(5);
		}
		Double minPriceNumber = null;
		try {
			minPriceNumber = Double.valueOf(minPriceInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		// Empty or non-numeric input leaves null here, not -1 as the client filter uses.
		requirement.minPrice = minPriceNumber;
		Double maxPriceNumber = null;
		try {
			maxPriceNumber = Double.valueOf(maxPriceInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.maxPrice = maxPriceNumber;
		Double minAreaNumber = null;
		try {
			minAreaNumber = Double.valueOf(minAreaInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.minArea = minAreaNumber;
		Double maxAreaNumber = null;
		try {
			maxAreaNumber = Double.valueOf(maxAreaInput.getText().toString().trim());
		} catch (NumberFormatException ex) {
		}
		requirement.maxArea = maxAreaNumber;

		// Without a checked district, districtIds and districtName stay unset. The "不限" entry, if
		// checked, sends "-1".
		District district = districtAdapter.getCheckedDistrict();
		if (district != null) {
			requirement.districtIds = String.valueOf(district.id);
			requirement.districtName = district.name;
		}

		showMessage("args:" + requirement.toString());

		HouseQueryIntentBuilder builder = HouseByQueryUI_.newIntentBuilder(getActivity());
		builder.withQueryType(QueryType.CRITERIA);
		builder.withSaleRentType(priceUnitArg);
		builder.withRequirement(requirement);
		builder.start();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each return to this screen resets every input and reloads the districts.
		if (!firstLoad) {
			initViews();
		}
	}

}
