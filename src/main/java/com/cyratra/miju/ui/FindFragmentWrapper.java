/*
 * Does by hand the wiring that FindFragment's annotations describe. onCreate creates the
 * preferences, onCreateView inflates find_frame if the superclass returns no view, and
 * onViewCreated binds every view by id, attaches the click listeners and then calls initViews.
 * switchTab is redirected to post a FindFrameStartTask on a Handler, and switchTabInBackground to
 * run a FindFrameStopTask on BackgroundExecutor.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;

import org.androidannotations.api.BackgroundExecutor;

public final class FindFragmentWrapper extends FindFragment {

	private View rootView;

	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructs it.
	 */
	private Handler handler = new Handler();

	/**
	 * savedInstanceState is not read.
	 */
	private void initPreferences(Bundle savedInstanceState) {
		this.preferences = new MijuPreferences(getActivity());
	}

	public static FindFrameBuilder builder() {
		return (new FindFrameBuilder());
	}

	/**
	 * Fills the view fields from rootView and attaches listeners only to views that exist.
	 * initViews must run last, because it needs the bound tab texts, pager and spinner.
	 */
	private void bindViews() {
		propertyButton = (ImageButton) findView(R.id.propertyButton);
		tabText1 = (TextView) findView(R.id.tabText1);
		tabText5 = (TextView) findView(R.id.tabText5);
		spinnerButton = (SpinnerDropdownButton) findView(R.id.spinnerButton);
		filterLayout = (LinearLayout) findView(R.id.filterLayout);
		tabText2 = (TextView) findView(R.id.tabText2);
		tagButton = (ImageButton) findView(R.id.tagButton);
		tabText4 = (TextView) findView(R.id.tabText4);
		menuButton = (ImageButton) findView(R.id.menuButton);
		tabText3 = (TextView) findView(R.id.tabText3);
		viewPager = (CustomSlideViewPager) findView(R.id.viewPager);
		criteriaButton = (ImageButton) findView(R.id.criteriaButton);
		durationButton = (ImageButton) findView(R.id.durationButton);
		{
			View view = findView(R.id.tagButton);
			if (view != null) {
				view.setOnClickListener(new TagClickListener(this));
			}
		}
		{
			View view = findView(R.id.propertyButton);
			if (view != null) {
				view.setOnClickListener(new PropertyClickListener(this));
			}
		}
		{
			View view = findView(R.id.durationButton);
			if (view != null) {
				view.setOnClickListener(new DurationClickListener(this));
			}
		}
		{
			View view = findView(R.id.menuButton);
			if (view != null) {
				view.setOnClickListener(new MenuClickListener(this));
			}
		}
		{
			View view = findView(R.id.criteriaButton);
			if (view != null) {
				view.setOnClickListener(new CriteriaWashClickListener(this));
			}
		}

		initViews();
	}

	@Override
	public void switchTab(final int index) {
		// Replaces the superclass's direct call with a task posted to handler.
		handler.post(new FindFrameStartTask(this, index));
	}

	@Override
	public void switchTabInBackground(final int index) {
		BackgroundExecutor.execute(new FindFrameStopTask(this, index));
	}

	/**
	 * Bridge for FindFrameStartTask.
	 */
	void superSwitchTab(int index) {
		super.switchTab(index);
	}

	/**
	 * Bridge for FindFrameStopTask.
	 */
	void superSwitchTabInBackground(int index) {
		super.switchTabInBackground(index);
	}

	/**
	 * Returns null for every id until onCreateView has stored the root view.
	 */
	public View findView(int id) {
		return (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Preferences are set before super.onCreate, so they exist before any of the superclass's
		// onCreate runs.
		initPreferences(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);

		// Fallback when the superclass supplies no view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.find_frame, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, once rootView holds the view returned by onCreateView.
		bindViews();
	}

}
