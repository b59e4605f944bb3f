/*
 * Holds tab views paired with Fragments as ViewEntry items and gives each tab view a
 * TabClickListener3. That listener reads exclusive and listener from this group at click time.
 * select and getTabForView match tabs by view identity.
 */
package com.cyratra.miju.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentTabGroup {
	private ViewEntry[] tabs;
	private int count;
	boolean exclusive;
	TabSelectListener listener;

	public FragmentTabGroup(boolean exclusive, ViewEntry... tabs) {
		this.tabs = tabs;
		this.count = this.tabs.length;
		bindClicks();
		this.exclusive = exclusive;
		if (exclusive) {
			// In exclusive mode the first tab starts selected, so an empty tab list makes this
			// throw.
			tabs[0].getView().setSelected(true);
		}
	}

	private void bindClicks() {
		for (int i = 0; i < count; i++) {
			tabs[i].getView().setOnClickListener(new TabClickListener3(this));
		}
	}

	public Fragment getFragment(int index) {
		return tabs[index].getEntry();
	}

	protected void deselectAll() {
		for (int i = 0; i < count; i++) {
			tabs[i].getView().setSelected(false);
		}
	}

	public void select(View tab) {
		deselectAll();
		for (int i = 0; i < count; i++) {
			if (tabs[i].getView() == tab) {
				tab.setSelected(true);
			}
		}

	}

	public void setOnSelectListener(TabSelectListener listener) {
		this.listener = listener;
	}

	public ViewEntry getTab(int index) {
		return tabs[index];
	}

	public ViewEntry getTabForView(View view) {
		for (int i = 0; i < count; i++) {
			if (tabs[i].getView() == view) {
				return tabs[i];
			}
		}
		// A view that matches no tab falls back to the first tab.
		return tabs[0];
	}

}
