package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Single-method callback that receives the view that was tapped.
 */
public interface ViewClickCallback {

	void onViewTapped(View view);
}
