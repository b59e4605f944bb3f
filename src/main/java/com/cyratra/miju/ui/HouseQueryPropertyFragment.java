/*
 * Sliding fragment, laid out from fragment_house_frame, that shows one filtered property list for
 * a trade type with a count in the header. initViews shows the add button, builds the list through
 * PropertyFilterFragment, hosts it in a TabSwitcher and TabPagerAdapter, and then fills in the
 * count. The filter button opens a sheet that refreshes or reloads listFragment. The mode button
 * opens a sheet that switches its display mode, and both callbacks reach back through the
 * listFragment field. The add button opens the house editor in ADD state for the current mode.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.client2.HouseListFragment;
import com.cyratra.miju.ui.client2.PropertyFilterFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.cyratra.miju.ui.common.ThreeButtonAltSheet;
import com.cyratra.miju.ui.common.ThreeButtonSheet;
import com.cyratra.miju.ui.house.HouseEditIntentBuilder;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_house_frame)
public class HouseQueryPropertyFragment extends BaseSlidingFragment {

	@ViewById TextView placeholderText;
	@ViewById TextView subtitleText;
	@ViewById TextView titleText;
	
	@ViewById ImageButton addButton;
	@ViewById TextView countText;
	@ViewById LinearLayout footerLayout;
	@ViewById LinearLayout filterLayout;
	@ViewById ImageButton modeButton;
	@ViewById LinearLayout headerLayout;
	@ViewById ImageButton backButton;
	@ViewById ImageButton menuButton;

	HouseListFragment listFragment;
	
	@AfterInject
	public void afterInject() {

	}

	private TabPagerAdapter tabPagerController;
	private TabSwitcher tabHelper;
	private int pendingTab;
	
	/**
	 * Applies only VISIBLE or GONE, and only when the value differs from the layout's current
	 * state. Other values, and an unbound layout, are ignored.
	 */
	public void setFilterVisibility(int visibility) {
		if (this.filterLayout == null){
			return;
		}
		if (visibility == View.VISIBLE && this.filterLayout.getVisibility() != visibility) {
			this.filterLayout.setVisibility(visibility);
		} else if (visibility == View.GONE && this.filterLayout.getVisibility() != visibility) {
			this.filterLayout.setVisibility(visibility);
		}
	}
	
	/**
	 * Page selection requests from the sliding activity have no effect on this fragment.
	 */
	@Override
	public void onSelectPage(int position) {
	}

	protected TradeType mode = TradeType.SALE;
	@Override
	public String getFragmentName() {
		return "HouseQueryPropertyFrame"+mode;
	}
	
	@ViewById(R.id.viewPager)
	CustomSlideViewPager viewPager;
	
	@AfterViews
	public void initViews(){
		this.addButton.setVisibility(View.VISIBLE);
		
		// initialize with current TradeType
		listFragment = PropertyFilterFragment.builder().saleRentType(this.mode).build();
		TabItem listTab = new TabItem(titleText,listFragment);
		
		this.tabHelper = new TabSwitcher(listTab);
		
		this.tabPagerController = new TabPagerAdapter(getFragmentName(), this.getChildFragmentManager(), viewPager, tabHelper,this.slidingActivity,true);
		
		// Replays a positive pending tab without a tab view and then resets it to -1.
		if (this.pendingTab > 0) {
			this.tabPagerController.onTabSelected(null, this.pendingTab);
			this.pendingTab = -1;
		}
		// The count is filled in once here. onResume does not refresh it.
		this.refreshPropertyCount();
	}

	/**
	 * Last count read by refreshPropertyCount.
	 */
	private long propertyCount = 0;
	/**
	 * Hides the placeholder and subtitle, shows the title, and writes the current user's property
	 * count for this trade type. A current user and bound views are required, since neither is
	 * null-checked.
	 */
	public void refreshPropertyCount() {
		User user = dataService.getCurrentUser();
		
		this.placeholderText.setVisibility(View.GONE);
		this.titleText.setVisibility(View.VISIBLE);
		this.subtitleText.setVisibility(View.GONE);

		this.propertyCount = dataService.countPropertiesByType(user.id, this.mode);
		this.countText.setText(String.valueOf(this.propertyCount));
	}
	@Bean BrokerHouseService dataService;
	@Click void onMenuClick() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof SlidingFragmentActivity) {
			((SlidingFragmentActivity)activity).toggle();
		}
		// Toggling the sliding menu also hides the filter row.
		this.setFilterVisibility(View.GONE);
	}

	@Click(R.id.addButton)
	void onAddHouseClick(){
		HouseEditIntentBuilder builder = HouseEditUI_.createIntentBuilder(this.getActivity()).withState(HouseEditState.ADD);
		builder.withSaleRentType(this.mode);
		builder.start();
	}
	
	@Click(R.id.filterButton)
	void onSortClick() {

		// The sheet's options refresh or reload the list through HouseQueryPropertyDialogListener.
		ThreeButtonSheet dialog = new ThreeButtonSheet(this.getActivity());
		dialog.setCallback(new HouseQueryPropertyDialogListener(this,dialog));
		dialog.show();
	}

	@Click(R.id.modeButton)
	void onFilterClick() {
		// The sheet's options switch listFragment between SUMMARY and LIST display through
		// HouseQueryTabDialogListener.
		ThreeButtonAltSheet dialog = new ThreeButtonAltSheet(this.getActivity());
		dialog.setCallback(new HouseQueryTabDialogListener(this,dialog));
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
