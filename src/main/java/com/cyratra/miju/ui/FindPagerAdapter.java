package com.cyratra.miju.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

class FindPagerAdapter extends TabPagerAdapter {

	final FindFragment fragment;

	FindPagerAdapter(final FindFragment fragment, final String fragmentName,
			final FragmentManager fragmentManager,
			final CustomSlideViewPager viewPager, final TabSwitcher tabSwitcher,
			final SlidingFragmentActivity slidingActivity, final boolean ftl) {
		super(fragmentName, fragmentManager, viewPager, tabSwitcher,
				slidingActivity, ftl);
		this.fragment = fragment;
	}

	/**
	 * Resumes the selected tab's fragment and hides/unhides the filter area
	 * based on whether the first tab is selected
	 */
	@Override
	public void onTabClicked(final View tabView, final int selectedIndex) {
		super.onTabClicked(tabView, selectedIndex);
		getItem(selectedIndex).onResume();
		fragment.preferences.washTimeType().put(3);
		fragment.getDurationMillis(2);
		// A strip tap does not pass through the spinner, whose text setFilterVisibility reads.
		fragment.spinnerButton.selectTab(selectedIndex);
		if(selectedIndex == 0){
			fragment.setFilterVisibility(View.GONE);
		}else{
			fragment.setFilterVisibility(View.VISIBLE);
		}
		
	}

}
