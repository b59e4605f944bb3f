/*
 * Click listener that calls the floor screen's onConfirmClick for every click on its view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class FloorSecondClickListener implements View.OnClickListener {

	final FloorUI_ ui;

	FloorSecondClickListener(FloorUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onConfirmClick();
	}

}
