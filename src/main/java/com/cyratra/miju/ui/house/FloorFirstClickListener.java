/*
 * Click listener that calls the floor screen's onBackClick for every click on its view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class FloorFirstClickListener implements View.OnClickListener {
	final FloorUI_ ui;

	FloorFirstClickListener(FloorUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onBackClick();
	}
}
