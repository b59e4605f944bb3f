/*
 * Annotated sliding fragment that hosts a one-tab pager showing the broker's house list for one
 * trade type, with a count header and toolbar actions. initViews builds the list fragment, wraps
 * it in a TabSwitcher and TabPagerAdapter, and replays a page that onSelectPage asked for before
 * the pager existed. The sort and filter buttons open dialogs. Their callbacks write displayMode
 * or sortOrder on this fragment and then push the value into listFragment. onResume refreshes the
 * count through BrokerHouseService, and the static instance field exposes the most recently
 * initialized fragment.
 */
package com.cyratra.miju.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.DisplayMode;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.client2.BrokerHouseListFragment;
import com.cyratra.miju.ui.client2.HouseAllFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SixButtonDialog;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.cyratra.miju.ui.common.TripleButtonDialog;
import com.cyratra.miju.ui.house.HouseEditIntentBuilder;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.house.RequirementUI_;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class HouseFrameFragment extends BaseSlidingFragment {

	@ViewById TextView titleText;
	@ViewById ImageButton menuButton;
	@ViewById TextView rightText;
	@ViewById LinearLayout filterLayout;
	@ViewById TextView countText;
	@ViewById LinearLayout headerLayout;
	
	@Bean BrokerHouseService dataService;
	BrokerHouseListFragment listFragment;

	/**
	 * Number of completed initViews runs. The pending-tab replay in initViews fires only while
	 * this is 1, that is, on the second view creation.
	 */
	private int loadCount = 0;
	private int pendingTab;
	private TabPagerAdapter tabPagerController;
	private TabSwitcher tabHelper;
	SortType sortOrder;
	DisplayMode displayMode;
	
	public static HouseFrameFragment instance;
	/**
	 * Records the value and then applies it only for VISIBLE or GONE, and only when it differs
	 * from the layout's state. currentVisibility is updated even while filterLayout is still null,
	 * so a later call with the same value returns early without touching the layout.
	 */
	public void setFilterVisibility(int visibility) {
		if (this.currentVisibility !=visibility){
			this.currentVisibility = visibility;
			if ((filterLayout != null) && (visibility == View.VISIBLE && filterLayout.getVisibility() != visibility)) {
				filterLayout.setVisibility(visibility);
			} else if ((filterLayout != null) && (visibility == View.GONE && filterLayout.getVisibility() != visibility)) {
				filterLayout.setVisibility(visibility);
			}
		}
	}
	
	/**
	 * Last value passed to setFilterVisibility. -1 equals none of the View visibility constants,
	 * so the first call always gets past the guard.
	 */
	int currentVisibility = -1;
	
	/**
	 * @see com.cyratra.miju.ui.BaseSlidingFragment#onSelectPage(int)
	 */
	@Override
	public void onSelectPage(int position) {
		// Stored first so that initViews can replay the request if the tab objects are not built
		// yet. It is cleared to -1 only once this method applies it.
		this.pendingTab = position;
		if (this.tabHelper==null || this.tabPagerController == null){ 
			return;
		}
		// Negative positions and the tab that is already selected are ignored, and pendingTab
		// keeps the value stored above.
		if (position < 0 || position == this.tabHelper.getSelectedIndex())
			return;
		this.tabPagerController.onTabSelected(this.tabHelper.getSelectedTab().getView(), position);
		this.pendingTab = -1;
	}
	
	protected TradeType mode = TradeType.SALE;
	/**
	 * @see com.cyratra.miju.ui.BaseSlidingFragment#getFragmentName()
	 */
	@Override
	public String getFragmentName() {
		// The name changes with mode through its string form and is also given to TabPagerAdapter
		// in initViews.
		return "HouseFrame"+mode;
	}
	
	@ViewById(R.id.houseViewPager)
	CustomSlideViewPager viewPager;
	
	@AfterViews
	public void initViews(){
		// Reassigned every time views are built, so the static field always points at the most
		// recently initialized fragment.
		HouseFrameFragment.instance = this;
		listFragment = HouseAllFragment.setupGridLongClick().withSaleRentType(mode).withType(1).build();
		TabItem listTab = new TabItem(titleText,listFragment);
		this.tabHelper = new TabSwitcher(listTab);
		this.tabPagerController = new TabPagerAdapter(getFragmentName(), this.getChildFragmentManager(), viewPager, tabHelper,slidingActivity,true);
		// Only positive positions are replayed, so 0 and the -1 sentinel leave the pager on its
		// default page.
		if (this.loadCount == 1 && this.pendingTab > 0) {
			this.tabPagerController.onTabSelected(this.tabHelper.getSelectedTab().getView(), this.pendingTab);
			this.pendingTab = -1;
		}
		this.loadCount++;
	}

	@Click
	void onMenuClick() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof SlidingFragmentActivity) {
			((SlidingFragmentActivity)activity).toggle();
		}
		this.setFilterVisibility(View.GONE);
	}
	
	@Click(R.id.addButton)
	void onAddHouseClick(){
		AppLogger.trace("HouseFrame", "toAddHouse");
		// Opens the house editor in ADD state for this fragment's trade type.
		HouseEditIntentBuilder builder = HouseEditUI_.createIntentBuilder(this.getActivity()).withState(HouseEditState.ADD);
		builder.withSaleRentType(this.mode);
		builder.start();
	}
	
	@Click
    void onRequirementClick() {
        RequirementUI_.intentBuilder(this.getActivity()).withSaleRentType(mode).start();   
	}
	
	/**
	 * Skipped while countText is unbound. Otherwise it counts the current user's houses for this
	 * trade type, casts the result to int, and shows the number with the header and title.
	 */
	public void refreshHouseCount(){
		if(countText!=null){
			int count = (int)dataService.countHouses(dataService.getCurrentUser().id,mode);
			titleText.setText("房源");
			countText.setVisibility(View.VISIBLE);
			headerLayout.setVisibility(View.VISIBLE);
			countText.setText(count+"");
		}
	}
	
	@Click
	void onSortClick() {
		// The callback, HouseFrameModeListener, turns the first two buttons into the PHOTO or
		// SUMARRY display mode for listFragment. The third button only dismisses.
		TripleButtonDialog dialog = new TripleButtonDialog(this.getActivity());
		dialog.show();
		dialog.setCallback(new HouseFrameModeListener(this,dialog));
	}

	@Click
	void onFilterClick() {
		// The callback, HouseFrameSortListener, maps the first five buttons to sort orders applied
		// to listFragment. The sixth only dismisses.
		SixButtonDialog dialog = new SixButtonDialog(this.getActivity());
		dialog.show();
		dialog.setCallback(new HouseFrameSortListener(this,dialog));
	}


	/**
	 * Calls the list fragment's onResume only when it is not already loading. The loading flag is
	 * set first, so a second call during the load is skipped.
	 */
	public void resumeList(){
		if(listFragment!=null){
			if(listFragment.loading==false){
				listFragment.loading = true;
				listFragment.onResume();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The count is recomputed each time the fragment returns to the foreground.
		refreshHouseCount();
	}
}
