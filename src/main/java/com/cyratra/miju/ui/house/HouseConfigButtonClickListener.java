/*
 * Forwards a click on its view to the config screen's onBackClicked, so that method alone decides
 * what going back does.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseConfigButtonClickListener implements View.OnClickListener {
	final HouseConfigUI_ configUI;

	HouseConfigButtonClickListener(HouseConfigUI_ configUI) {
		this.configUI = configUI;
	}

	@Override
	public void onClick(View view) {
		this.configUI.onBackClicked();
	}
}
