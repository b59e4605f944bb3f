/*
 * Hand-built TopBar for code that does not use injection. build reads the title text size and
 * color from the context's resources. bindViews, called after the activity's layout has been set,
 * then looks up the bar's views and wires the back button.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;

public final class TopBarImpl extends TopBar {

	private Context context;

	private TopBarImpl(Context context) {
		this.context = context;
		initResources();
	}

	public static TopBarImpl build(Context context) {
		return new TopBarImpl(context);
	}

	private void initResources() {
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		Resources res = context.getResources();
		titleTextSize = res.getDimension(R.dimen.font_xlarge);
		titleTextColor = res.getColor(R.color.app_topbar_text);

		// Only an Activity context is stored; with any other context, activity stays null and
		// bindViews skips binding.
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		}
	}

	public View findViewWithId(int id) {
		return ((Activity) context).findViewById(id);
	}

	/**
	 * 只支持起始容器是ACTIVITY
	 */
	public void bindViews() {
		if (context instanceof Activity) {
			container = (LinearLayout) findViewWithId(R.id.layout_btn_container);
			backButton = (ImageButton) findViewWithId(R.id.btn_back);
			titleView = (TextView) findViewWithId(R.id.tv_title);
			// If the back view is missing, it simply gets no click handler instead of failing.
			View view = findViewWithId(R.id.btn_back);
			if (view != null) {
				view.setOnClickListener(new TopBarBackListener(this));
			}
			onViewsReady();
		}
	}
}
