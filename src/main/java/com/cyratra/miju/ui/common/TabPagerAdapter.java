/*
 * Connects a TabSwitcher to a CustomSlideViewPager. The switcher's tabs supply the pages and the
 * count, tab events move the pager, and page changes set the sliding menu's touch mode. The
 * constructor registers this object as the switcher's listener and as the pager's page-change
 * listener and adapter, so constructing it does all the wiring.
 */
package com.cyratra.miju.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.slidingmenu.lib.app.SlidingFragmentActivity;

public class TabPagerAdapter extends TabFragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabSwitchListener {

	private TabSwitcher tabSwitcher;
	private CustomSlideViewPager viewPager;
	private String title;
	private SlidingFragmentActivity activity;
	FragmentManager fragmentManager2;
	public TabPagerAdapter(String title, FragmentManager fm, CustomSlideViewPager viewPager, TabSwitcher tabSwitcher, SlidingFragmentActivity activity, boolean reuseMode) {
		super(fm, reuseMode);
		this.fragmentManager2 = fm;
		this.title = title;
		tabSwitcher.setListener(this);
		this.tabSwitcher = tabSwitcher;
		this.viewPager = viewPager;
		this.viewPager.setOnPageChangeListener(this);
		this.viewPager.setAdapter(this);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The position maps straight to the tab index, so the pager's order matches the order of
		// tabs given to TabSwitcher.
		return tabSwitcher.getTab(position).getFragment();
	}

	@Override
	public void onTabSelected(View view, int position) {
		// A tab change made through handleClick fires onTabClicked right after this call, so the
		// pager is moved twice to the same page.
		viewPager.setCurrentItem(position, true);
	}

	@Override
	public void onTabClicked(View view, int position) {
		// scrollToPage moves the pager even though its scrollTo is blocked; setCurrentItem then
		// selects the page.
		viewPager.scrollToPage(position);
		viewPager.setCurrentItem(position, true);
	}
	
	@Override
	public int getCount() {
		return tabSwitcher.getTabCount();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 sets touch mode 1 on the sliding menu and every other page sets 0; nothing
		// changes when no activity was given.
		switch (position) {
			case 0:
				if (null != activity) {
					activity.getSlidingMenu().setTouchModeAbove(1);
				}
				break;
			default:
				if (null != activity) {
					activity.getSlidingMenu().setTouchModeAbove(0);
				}
				break;
		}
	}



}
