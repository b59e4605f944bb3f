/*
 * Sliding fragment that shows tag statistics for one trade type with a count in the header.
 * initViews hides the add button, builds the statistics list through TagFilterFragment, and hosts
 * it in a TabSwitcher and TabPagerAdapter. onResume recomputes the count through
 * BrokerHouseService, picking sale or rent statistics by mode. The filter button opens a sheet
 * whose callback reloads or re-sorts listFragment.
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
import com.cyratra.miju.ui.client2.TagFilterFragment;
import com.cyratra.miju.ui.client2.TagStatisticsFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.cyratra.miju.ui.common.ThreeButtonSecondSheet;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class HouseTagQueryBaseFragment extends BaseSlidingFragment {

	@ViewById TextView placeholderText;
	@ViewById TextView titleText;
	@ViewById TextView secondaryText;
	
	@ViewById ImageButton addButton;
	@ViewById TextView countText;
	@ViewById LinearLayout footerLayout;
	@ViewById LinearLayout filterLayout;
	@ViewById ImageButton modeButton;
	@ViewById LinearLayout headerLayout;
	@ViewById ImageButton backButton;
	@ViewById ImageButton menuButton;

	@ViewById(R.id.viewPager)
	CustomSlideViewPager viewPager;

	/**
	 * Page selection requests from the sliding activity have no effect here.
	 */
	@Override
	public void onSelectPage(int position) {
	}

	TagStatisticsFragment listFragment;
	
	@Bean BrokerHouseService dataService;

	private TabPagerAdapter tabPagerController;
	private TabSwitcher tabHelper;
	private int pendingTab;
	
	/**
	 * Applies only VISIBLE or GONE, and only when the value differs from the current state. Other
	 * values, and an unbound layout, are ignored.
	 */
	public void setFilterVisibility(int visibility) {
		if (this.filterLayout == null){
			return;
		}
		if (visibility == View.VISIBLE && this.filterLayout.getVisibility() != visibility) {
			this.filterLayout.setVisibility(View.VISIBLE);
		} else if (visibility == View.GONE && this.filterLayout.getVisibility() != visibility) {
			this.filterLayout.setVisibility(View.GONE);
		}
	}
	
	protected TradeType mode = TradeType.SALE;
	@Override
	public String getFragmentName() {
		return "HouseTagQueryBaseFrame"+mode;
	}
	
	@AfterViews
	public void initViews(){
		
		this.addButton.setVisibility(View.GONE);
		
		listFragment = TagFilterFragment.builder().saleRentType(this.mode).build();
		TabItem listTab = new TabItem(titleText,listFragment);
		this.tabHelper = new TabSwitcher(listTab);
		this.tabPagerController = new TabPagerAdapter(getFragmentName(), this.getChildFragmentManager(), viewPager, tabHelper,this.slidingActivity,true);
		// Replays a positive pending tab without a tab view and then resets it to -1.
		if (this.pendingTab > 0) {
			this.tabPagerController.onTabSelected(null, this.pendingTab);
			this.pendingTab = -1;
		}
	}

	/**
	 * Only the counter that matches mode is written on each update, so the other keeps its last
	 * value, which starts at 0.
	 */
	private long saleTagCount = 0;
	private long rentTagCount = 0;
	
	/**
	 * Returns early while the service or placeholderText is unbound. Only placeholderText is
	 * checked, so the other header views are assumed bound with it. A current user must exist,
	 * since user is dereferenced.
	 */
	public void updateCounts() {
		if (this.dataService == null || this.placeholderText==null) {
			return;
		}
		User user = dataService.getCurrentUser();
		
		this.placeholderText.setVisibility(View.GONE);
		this.secondaryText.setVisibility(View.GONE);
		this.titleText.setVisibility(View.VISIBLE);
		
		// SALE reads the sale tag statistics. Every other trade type falls through to the rent
		// count.
		if (this.mode == TradeType.SALE) {
			// update the count for sale tag
			this.saleTagCount = dataService.countSaleTagStatistics(user.id);
			this.countText.setText(String.valueOf(this.saleTagCount));
		} else {
			// update the count for rent tag
			this.rentTagCount = dataService.countRentTagStatistics(user.id);
			this.countText.setText(String.valueOf(this.rentTagCount));
		}
	}
	
	@Click(R.id.filterButton)
	void onSortClick() {
		// HouseTagQueryDialogListener re-sorts or reloads listFragment from these options.
		ThreeButtonSecondSheet dialog = new ThreeButtonSecondSheet(this.getActivity());
		dialog.setCallback(new HouseTagQueryDialogListener(this,dialog));
		dialog.show();
	}
	
	@Click void onMenuClick() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof SlidingFragmentActivity) {
			((SlidingFragmentActivity)activity).toggle();
		}
		// Toggling the sliding menu also hides the filter row.
		this.setFilterVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.updateCounts();
	}
}
