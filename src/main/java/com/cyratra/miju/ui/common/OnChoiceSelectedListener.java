/*
 * Told by SingleChoiceGroup of the newly selected view and its index.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface OnChoiceSelectedListener {

	void onChoiceSelected(View selectedView, int index);

}
