/*
 * Keeps one view of a list selected, in the way radio buttons behave. Each view's index goes into
 * indexMap, and a shared ChoiceClickListener routes clicks to updateSelection. The constructor
 * selects index 0 without notifying the listener, so the list must not be empty.
 */
package com.cyratra.miju.ui.common;

import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.List;

public class SingleChoiceGroup {
	private static final String TAG = SingleChoiceGroup.class.getSimpleName();

	/**
	 * When true, updateSelection logs whether a click changed the selection.
	 */
	private boolean debug = true;

	HashMap<View, Integer> indexMap;
	private View[] views;
	private View selectedView;
	private OnChoiceSelectedListener listener;
	private ChoiceClickListener clickListener;

	public SingleChoiceGroup(List<? extends View> views) {
		this.views = views.toArray(new View[0]);
		init();
		bindViews(this.views);
		select(0);
	}

	private void init() {
		indexMap = new HashMap<View, Integer>();
		clickListener = new ChoiceClickListener(this);

	}

	void updateSelection(int newIndex, View newView) {
		// Clicking the view that is already selected changes nothing and fires no callback. Any
		// other view is selected in place of the old one, and the listener is told its index.
		if (indexMap.get(selectedView).equals(newIndex)) {
			if (debug)
				Log.d(TAG, "点击了当前已选中了按钮，状态不变");
		} else {
			if (debug)
				Log.d(TAG, "切换了按钮，状态改变");

			selectedView.setSelected(false);
			selectedView = newView;
			selectedView.setSelected(true);

			if (listener != null) {
				listener.onChoiceSelected(selectedView, indexMap.get(selectedView));
			}

		}
	}

	private void bindViews(View... views) {
		int count = views.length;
		for (int i = 0; i < count; i++) {
			indexMap.put(views[i], i);
			views[i].setOnClickListener(clickListener);
		}
	}

	public void select(int index) {
		// The first call only marks the view as selected; later calls go through updateSelection
		// and can notify the listener.
		if (selectedView == null) {
			selectedView = views[index];
			selectedView.setSelected(true);
		} else
			updateSelection(index, views[index]);
	}

	public void setOnChoiceListener(OnChoiceSelectedListener listener) {
		this.listener = listener;
	}

}
