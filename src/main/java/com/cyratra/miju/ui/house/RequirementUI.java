/*
 * Collects search criteria for listings of one trade type and starts a criteria query with them.
 * Once the views are bound, initViews sets the price unit, clears the inputs, loads the user's
 * districts into the grid and sizes the grid container. District taps keep one district checked at
 * most. startQuery turns the checkboxes, number fields and checked district into a
 * RequirementModel and opens the result screen with request code 2001. A RESULT_OK reply from that
 * screen closes this one too.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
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
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.DistrictListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 用于按条件筛选房源
 */
@EActivity(R.layout.requirement_ui)
public class RequirementUI extends BaseActivity {

	/**
	 * Passed in by the caller. A value of 1 selects the 万元 unit and any other value selects 元/月;
	 * the type also picks the districts and is forwarded to the result screen.
	 */
	@Extra
	TradeType saleRentType;
	@Bean
	PropertyService districtService;
	@Bean
	SyncManager dataService;


	@ViewById
	GridView districtGrid;

	@Bean
	DistrictListAdapter districtAdapter;

	// 其他维度
	@ViewById(R.id.studioCheck)
	CheckBox studioCheck;
	@ViewById(R.id.bedroom1Check)
	CheckBox bedroom1Check;
	@ViewById(R.id.bedroom2Check)
	CheckBox bedroom2Check;
	@ViewById(R.id.bedroom3Check)
	CheckBox bedroom3Check;
	@ViewById(R.id.bedroom4Check)
	CheckBox bedroom4Check;
	@ViewById(R.id.bedroom5Check)
	CheckBox bedroom5Check;
	@ViewById(R.id.minPriceInput)
	EditText minPriceInput;
	@ViewById(R.id.maxPriceInput)
	EditText maxPriceInput;
	@ViewById(R.id.minAreaInput)
	EditText minAreaInput;
	@ViewById(R.id.maxAreaInput)
	EditText maxAreaInput;
	@ViewById
	TextView unitLabel;
	@ViewById
	LinearLayout gridContainer;

	/**
	 * Lets onResume skip the first resume, because initViews has already run while the content
	 * view was being set.
	 */
	private boolean isFirstResume=true;
	@Click
	void onBackClick() {
		onBackPressed();
	}

	/**
	 * Toggles the tapped district and then unchecks every other one. If the tapped one ends up
	 * checked, all adapter items are disabled; otherwise they are enabled. Any exception is
	 * printed and ignored.
	 */
	@ItemClick(R.id.districtGrid)
	void onDistrictItemClick(int position) {
		try {
			District selectedDistrict = districtAdapter.getItem(position);
			if (selectedDistrict.isChecked) {
				selectedDistrict.isChecked = false;
			} else {
				selectedDistrict.isChecked = true;
			}

			for (District r : districtAdapter.getItems()) {
				if (r.id != selectedDistrict.id) {
					r.isChecked = false;
				}
			}

			if (selectedDistrict.isChecked) {
				districtAdapter.setAllEnabled(false);
			} else {
				districtAdapter.setAllEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request code 2001 matches startQuery. On RESULT_OK this screen goes back as well, which also
	 * reshows the main menu.
	 */
	@OnActivityResult(2001)
	void onSelectResult(int result, Intent data) {
		if (result == Activity.RESULT_OK) {
			onBackPressed();
		}
	}

	@Click
	void onResetClick() {
		resetFilters();
	}

	@Click
	void onSearchClick() {
		startQuery();
	}

	@AfterViews
	void initViews() {
		// 售价/租金单位
		if (saleRentType.value == 1) {
			unitLabel.setText("万元");
		} else {
			unitLabel.setText("元/月");
		}
		resetFilters();
		//获取屏幕参数
		Display displayService = getActivity().getWindow()
				.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		displayService.getMetrics(outMetrics);

		// One shared listener object handles clicks on all six room-count checkboxes.
		RequirementCheckClickListener cc = new RequirementCheckClickListener(this);
		bedroom5Check.setOnClickListener(cc);
		bedroom4Check.setOnClickListener(cc);
		bedroom3Check.setOnClickListener(cc);
		bedroom2Check.setOnClickListener(cc);
		bedroom1Check.setOnClickListener(cc);
		studioCheck.setOnClickListener(cc);

		User u = districtService.getCurrentUser();
		List<District> districts = districtService.getDistrictsBySaleRentType(u.id,saleRentType);
		// Puts the 不限 entry (id -1) first without losing a district: the first district moves to
		// the end, so [A, B, C] becomes [不限, B, C, A]. A null or empty result gives an empty list
		// with no 不限 entry.
		if (districts != null && districts.size() > 0) {
			District allDistrict = new District();
			allDistrict.id=-1L;
			allDistrict.name="不限";
			District first = districts.get(0);
			districts.set(0, allDistrict);
			districts.add(first);
		} else {
			districts = new ArrayList<District>();
		}
		//求出屏幕密度
		displayService.getMetrics(outMetrics);
		float density=outMetrics.density;
		//设置区域网格容器高度
		ViewGroup.LayoutParams lp = gridContainer.getLayoutParams();
		// Gives one 46 dp row per three districts plus two spare rows. size/3 is integer division,
		// so 7 districts give (2 + 2) * 46 = 184 dp, which is 368 px at density 2.0.
		lp.height=(int) (density * ((districts.size()/3 + 2.0F) * 46.0F));
		
		districtAdapter.setItems(districts);
		districtGrid.setAdapter(districtAdapter);
		
	}

	/**
	 * Unchecks the boxes, empties the four number fields and unchecks a district. The loop stops
	 * at the first checked district and notifies the adapter only then; with none checked, no
	 * refresh happens.
	 */
	public void resetFilters() {
		studioCheck.setChecked(false);
		bedroom1Check.setChecked(false);
		bedroom2Check.setChecked(false);
		bedroom3Check.setChecked(false);
		bedroom4Check.setChecked(false);
		bedroom5Check.setChecked(false);
		minPriceInput.setText("");
		maxPriceInput.setText("");
		minAreaInput.setText("");
		maxAreaInput.setText("");

		for (District r : districtAdapter.getItems()) {
			if (r.isChecked) {
				r.isChecked = false;
				districtAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public void startQuery() {
		RequirementModel arg = new RequirementModel();
		// 用途
		arg.propertyTypes = new ArrayList<>();

		// 卧室数
		arg.bedrooms = new ArrayList<Integer>();
		// Each checked box adds its bedroom count once, in ascending order.
		if (bedroom1Check.isChecked()) {
			arg.bedrooms.add(1);
		}
		if (bedroom2Check.isChecked()) {
			arg.bedrooms.add(2);
		}
		if (bedroom3Check.isChecked()) {
			arg.bedrooms.add(3);
		}
		if (bedroom4Check.isChecked()) {
			arg.bedrooms.add(4);
		}
		if (bedroom5Check.isChecked()) {
			arg.bedrooms.add(5);
		}

		// 价格
		try {
			arg.minPrice = Double.valueOf(minPriceInput.getText().toString()
					.trim());
		} catch (NumberFormatException e) {
			arg.minPrice = null;
		}
		try {
			arg.maxPrice = Double.valueOf(maxPriceInput.getText().toString()
					.trim());
		} catch (NumberFormatException e) {
			arg.maxPrice = null;
		}

		// 面积
		try {
			arg.minArea = Double.valueOf(minAreaInput.getText().toString()
					.trim());
		} catch (NumberFormatException e) {
			arg.minArea = null;
		}
		try {
			arg.maxArea = Double
					.valueOf(maxAreaInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			arg.maxArea = null;
		}

		// Only one district is sent, and choosing 不限 sends "-1". With none checked, districtIds
		// and districtName stay unset.
		District selectedDistrict = null;
		selectedDistrict = districtAdapter.getCheckedDistrict();
		if (selectedDistrict != null) {
			arg.districtIds=String.valueOf(selectedDistrict.id);
			arg.districtName=selectedDistrict.name;
		}
		

		onMessage("args:" + arg.toString());

		// 按条件查询房源列表
		HouseQueryIntentBuilder builder = HouseByQueryUI_.newIntentBuilder(getActivity());
		builder.withQueryType(QueryType.CRITERIA);
		builder.withSaleRentType(saleRentType);
		builder.withCount(1);
		builder.withRequirement(arg);
		builder.startForResult(2001);
	}

	/**
	 * Shows the main menu before the normal back handling closes this screen.
	 */
	@Override
	public void onBackPressed() {
		MainUI.instance.showMenu();
		super.onBackPressed();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first resume follows initViews itself; every later one reloads the districts.
		if(!isFirstResume){
			initViews();
		}
		isFirstResume=false;
	}
	
	
}
