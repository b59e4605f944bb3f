/*
 * Receives the clicked view from ToggleGroup's click handler.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface ToggleSelectListener {

	void onToggleSelected(View selectTab);
}
