/*
 * Pairs a tab's view with its fragment: TabSwitcher wires clicks on the view, and TabPagerAdapter
 * serves the fragment as a page.
 */
package com.cyratra.miju.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页签对象，以view对象的方式出现，同时关联一个fragment对象
 */
public class TabItem {

	// 页签的页面
	private View view;

	// 关联的fragment
	private Fragment fragment;

	public TabItem(View view, Fragment fragment) {
		this.view = view;
		this.fragment = fragment;
	}

	public View getView() {
		return view;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
