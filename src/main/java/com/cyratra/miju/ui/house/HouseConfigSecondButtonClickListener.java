/*
 * Routes clicks on its view to the config screen's onConfirm. No view or state is passed along.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseConfigSecondButtonClickListener implements View.OnClickListener {
	final HouseConfigUI_ configUI;

	HouseConfigSecondButtonClickListener(HouseConfigUI_ configUI) {
		this.configUI = configUI;
	}

	@Override
	public void onClick(View view) {
		this.configUI.onConfirm();
	}
}
