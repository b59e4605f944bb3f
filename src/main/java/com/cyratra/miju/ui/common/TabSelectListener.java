/*
 * Receives the clicked tab view from FragmentTabGroup's click handler.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface TabSelectListener {

	void onTabSelected(View selectTab);
}
