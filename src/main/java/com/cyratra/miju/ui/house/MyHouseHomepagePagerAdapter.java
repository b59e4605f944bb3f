/*
 * Feeds the homepage's tab pager the fragment holders owned by the homepage UI. The tab count and
 * titles both come from the static tabTitles array.
 */
package com.cyratra.miju.ui.house;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyHouseHomepagePagerAdapter extends FragmentPagerAdapter{

    final MyHouseHomepageUI ui;

    public MyHouseHomepagePagerAdapter(MyHouseHomepageUI ui, FragmentManager fm) {
		super(fm);
		this.ui = ui;
	}

	@Override
	public int getCount() {
        return MyHouseHomepageUI.tabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 and 1 give the info and detail holders; every other position gives the flag
		// holder.
		if(position ==0){
		    return ui.houseInfoHolder;
		}else if(position==1){
		    return ui.houseDetailHolder;
		}else{
		    return ui.houseFlagHolder;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return MyHouseHomepageUI.tabTitles[position];
	}
}
