/*
 * Supplies the edit screen's tab pages. The count and titles come from the static tabTitles array.
 * Page 0 is the screen's mediaManager, and every other position returns the shared static
 * photoController.
 */
package com.cyratra.miju.ui.house;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HouseEditPagerAdapter extends FragmentPagerAdapter {
	final HouseEditUI editUI;

	public HouseEditPagerAdapter(HouseEditUI editUI, FragmentManager fm) {
		super(fm);
		this.editUI = editUI;
	}

	@Override
	public int getCount() {
		return HouseEditUI.tabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return editUI.mediaManager;
		} else {
			return HouseEditUI.photoController;
		}

	}

	@Override
	public CharSequence getPageTitle(int position) {
		return HouseEditUI.tabTitles[position];
	}
}
