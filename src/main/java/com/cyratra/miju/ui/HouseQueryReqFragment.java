/*
 * Sliding fragment, laid out from fragment_house_frame, that hosts one criteria query page for a
 * trade type. initViews builds the query fragment through CriteriaFilterFragment, places it in a
 * TabSwitcher and TabPagerAdapter, and then sets header visibility. The reset and search buttons
 * delegate to that query fragment, so they depend on initViews having run.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.client2.CriteriaFilterFragment;
import com.cyratra.miju.ui.client2.HouseQueryFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_house_frame)
public class HouseQueryReqFragment extends BaseSlidingFragment {

	@ViewById TextView titleText;
	@ViewById TextView secondaryText;
	@ViewById TextView hintText;
	@ViewById TextView rightText;
	
	@ViewById LinearLayout filterLayout;

	@ViewById ImageButton menuButton;
	@ViewById LinearLayout headerLayout;
	@ViewById ImageButton backButton;

	@ViewById(R.id.viewPager)
	CustomSlideViewPager viewPager;

	@Bean BrokerHouseService dataService;

	private TabPagerAdapter tabPagerController;
	private TabSwitcher tabHelper;
	private int pendingTab;

	private HouseQueryFragment queryFragment;

	/**
	 * Page selection requests from the sliding activity have no effect here.
	 */
	@Override
	public void onSelectPage(int position) {
	}

	protected TradeType mode = TradeType.SALE;
	@Override
	public String getFragmentName() {
		return "HouseQueryReqFrame"+mode;
	}

	@Click void onResetClick() {
		queryFragment.resetFilters();
	}
	
	@Click void onSearchClick() {
		queryFragment.search();
	}
	
	@AfterViews
	public void initViews(){
		// initialize with current TradeType
		queryFragment = CriteriaFilterFragment.builder().setSaleRentType(this.mode).build();
		TabItem queryTab = new TabItem(titleText, queryFragment);

		this.tabHelper = new TabSwitcher(queryTab);
		this.tabPagerController = new TabPagerAdapter(getFragmentName(), this.getChildFragmentManager(), viewPager, tabHelper,this.slidingActivity,true);

		// Replays a positive pending tab without a tab view and then resets it to -1.
		if (this.pendingTab > 0) {
			this.tabPagerController.onTabSelected(null, this.pendingTab);
			this.pendingTab = -1;
		}
		this.updateVisibility();
	}

	@AfterInject
	public void afterInject() {

	}

	/**
	 * Shows the title and filter row and hides the hint, secondary and right texts. All five views
	 * must be bound, since none is null-checked.
	 */
	public void updateVisibility() {
		this.titleText.setVisibility(View.VISIBLE);
		this.hintText.setVisibility(View.GONE);
		this.secondaryText.setVisibility(View.GONE);
		this.filterLayout.setVisibility(View.VISIBLE);
		this.rightText.setVisibility(View.GONE);
	}

	/**
	 * Unlike the other frame fragments, toggling the menu here leaves the filter row as it is.
	 */
	@Click void onMenuClick() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof SlidingFragmentActivity) {
			((SlidingFragmentActivity)activity).toggle();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
