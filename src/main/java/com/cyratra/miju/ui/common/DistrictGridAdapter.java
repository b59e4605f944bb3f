/*
 * Binds District items to district_item rows, each a CheckedTextView sized to a column width
 * derived from the activity's screen width. computeColumnWidth must run before rows are created,
 * because findHolderViews copies columnWidth into each new view's layout width. fillHolder then
 * sets the text, checked state and enabled state for a non-null district on each bind.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.http.AppLogger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class DistrictGridAdapter extends ViewHolderAdapter<DistrictGridHolder, District> {
	AppLogger logger = new AppLogger(getClass().getSimpleName());
	@RootContext
	Activity activity;
	int columnCount = 3;
	/**
	 * The gap in dp between and around columns; computeColumnWidth rescales it to pixels in place.
	 */
	float spacing = 4;
	int columnWidth;
	private DisplayMetrics metrics;
	
	public DistrictGridAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Hides the view for a null district and shows it otherwise, so empty cells take no layout
	 * space.
	 */
	private void updateItemState(DistrictGridHolder holder, District district) {
		holder.checkedText.setVisibility(View.GONE);
		if (district != null) {
			holder.checkedText.setVisibility(View.VISIBLE);
			holder.checkedText.setEnabled(district.isEnable);
			holder.district = district;
		}
	}
	
	@AfterViews
	void computeColumnWidth() {
		metrics = new DisplayMetrics();
		Window window = activity.getWindow();
		WindowManager windowMan = window.getWindowManager();
		Display display = windowMan.getDefaultDisplay();
		display.getMetrics(metrics);
		int totalWidth = metrics.widthPixels;
		spacing = spacing * metrics.density;
		columnWidth = (int) ((totalWidth - (spacing * (columnCount + 1))) / columnCount);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.district_item;
	}
	
	@Override
	protected DistrictGridHolder createHolder() {
		return new DistrictGridHolder();
	}
	
	@Override
	protected void findHolderViews(View view, DistrictGridHolder holder) {
		holder.checkedText = (CheckedTextView) view.findViewById(R.id.district_item_checked_text);
		// Views created while columnWidth is still 0 get zero width.
		holder.checkedText.getLayoutParams().width = columnWidth;
		holder.checkedText.setTag(holder);
	}
	
	@Override
	protected void fillHolder(DistrictGridHolder holder, District district) {
		
		holder.district = district;	
		updateItemState(holder, holder.district);
		if (district != null) {
			holder.checkedText.setText(district.name);
			holder.checkedText.setChecked(district.isChecked);
		}
	}
}
