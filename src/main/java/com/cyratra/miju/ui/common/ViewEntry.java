/*
 * Pairs a view with a BaseSlidingFragment and an integer position.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.ui.BaseSlidingFragment;

/**
 * 非类属对象
 */
public class ViewEntry {
	private View view;
	private BaseSlidingFragment entry;
	private int position;

	/**
	 * Leaves position at its default of 0.
	 */
	public ViewEntry(View view, BaseSlidingFragment entry) {
		this.view = view;
		this.entry = entry;
	}
	
	public ViewEntry(View view, BaseSlidingFragment entry, int position) {
		this.view = view;
		this.entry = entry;
		// Stored through setPosition, the same path callers use to change it later.
		setPosition(position);
	}
	
	public View getView() {
		return view;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	public BaseSlidingFragment getEntry() {
		return entry;
	}

	public int getPosition() {
		return position;
	}
}
