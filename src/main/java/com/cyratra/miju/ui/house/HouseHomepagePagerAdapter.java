/*
 * Supplies the homepage's tab pages. The count and titles come from the static TAB_TITLES array.
 * Position 0 gives requirementPresenter, 1 gives houseEditPresenter and any later position gives
 * holder.
 */
package com.cyratra.miju.ui.house;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HouseHomepagePagerAdapter extends FragmentPagerAdapter {
	final HouseHomepageUI homepageUI;

	public HouseHomepagePagerAdapter(HouseHomepageUI homepageUI,
			FragmentManager fm) {
		super(fm);
		this.homepageUI = homepageUI;
	}

	@Override
	public int getCount() {
		return HouseHomepageUI.TAB_TITLES.length;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return homepageUI.requirementPresenter;
		} else if (position == 1) {
			return homepageUI.houseEditPresenter;
		} else {
			return homepageUI.holder;
		}

	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles index TAB_TITLES directly, so position must stay below getCount.
		return HouseHomepageUI.TAB_TITLES[position];
	}
}
