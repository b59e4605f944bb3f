/*
 * Top bar helper bound to an activity. It shows a title, handles the back button by logging and
 * then calling the activity's back handling, and appends text buttons, each preceded by a vertical
 * divider, to a horizontal container. Its activity, resources and views are filled either by
 * AndroidAnnotations injection or by hand in TopBarImpl, so every method needs those fields set
 * first.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.http.AppLogger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DimensionRes;

@EBean
public class TopBar {

	@RootContext
	Activity activity;

	AppLogger logger = new AppLogger(this.getClass().getSimpleName());

	@DimensionRes(R.dimen.font_xlarge)
	float titleTextSize;

	@ColorRes(R.color.app_topbar_text)
	int titleTextColor;

	@ViewById(R.id.layout_btn_container)
	LinearLayout container;

	@ViewById(R.id.btn_back)
	ImageButton backButton;

	@ViewById(R.id.tv_title)
	TextView titleView;

	/**
	 * Empty hook that runs once the views are bound; TopBarImpl calls it at the end of bindViews.
	 */
	@AfterViews
	void onViewsReady() {}

	/**
	 * 往顶部栏tail添加一个文字按钮
	 */
	public TextView addTextItem(String text, final View.OnClickListener onClickListener) {
		// Items stack in call order with the divider first, so two calls give divider, item,
		// divider, item.
		ImageView lineView = new ImageView(activity);
		lineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		lineView.setImageResource(R.drawable.divider_vertical_toolbar);
		lineView.setScaleType(ScaleType.FIT_XY);
		container.addView(lineView);

		TextView item = new TextView(activity);
		item.setText(text);
		item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// The size is given in pixels because the dimension value has already been converted to
		// pixels.
		item.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		item.setTextColor(titleTextColor);
		item.setGravity(Gravity.CENTER);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// At a density of 2.0 the minimum width is 96 px and the padding is 16 px on each side.
		item.setMinWidth((int) (48 * dm.density));// minWidth是48 dip

		int padding = (int) (8 * dm.density);
		item.setPadding(padding, padding, padding, padding);// 8 dip

		item.setOnClickListener(onClickListener);
		container.addView(item);

		return item;
	}

	@Click(R.id.btn_back)
	void onBackClicked() {
		logger.log("toBack");
		activity.onBackPressed();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
