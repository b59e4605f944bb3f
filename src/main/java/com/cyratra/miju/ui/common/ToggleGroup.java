/*
 * Tracks selection over a set of views, and each view has a ToggleClickListener that reads
 * exclusive and listener from this group when clicked. Exclusive mode starts with the first view
 * selected, so it needs at least one view.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public class ToggleGroup {
	private View[] views;
	private int count;
	boolean exclusive;
	ToggleSelectListener listener;

	public ToggleGroup(boolean exclusive, View... views) {
		this.views = views;
		this.count = this.views.length;
		bindClicks();
		this.exclusive = exclusive;
		if (exclusive) {
			views[0].setSelected(true);
		}
	}

	private void bindClicks() {
		for (int i = 0; i < count; i++) {
			views[i].setOnClickListener(new ToggleClickListener(this));
		}
	}

	protected void deselectAll() {
		for (int i = 0; i < count; i++) {
			views[i].setSelected(false);
		}
	}

	public void setOnSelectListener(ToggleSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * An in-range indexSelect wins; failing that, an in-range indexDefault is used, and failing
	 * both, exclusive mode falls back to the first view. With 3 views, select(5, 1) selects view
	 * 1.
	 */
	public void select(Integer indexSelect, int indexDefault) {
		deselectAll();
		if (indexSelect != null) {
			for (int i = 0; i < count; i++) {
				if (i == indexSelect) {
					views[i].setSelected(true);
					return;
				}
			}
		}
		if (indexDefault < count && indexDefault >= 0) {
			views[indexDefault].setSelected(true);
		} else if (exclusive) {
			views[0].setSelected(true);
		}
	}

	public Integer getSelectedIndex() {
		for (int i = 0; i < count; i++) {
			if (views[i].isSelected()) {
				return i;
			}
		}
		// When no view is selected, exclusive mode reports 0 and non-exclusive mode reports null.
		return exclusive ? 0 : null;
	}

}
