/*
 * Forwards a tap on the view it is set on to the held screen's onCloseClick method.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class SendRecommendSubmitClickListener implements View.OnClickListener {

	final SendRecommendSaleHouseToClientUI_ ui;

	SendRecommendSubmitClickListener(SendRecommendSaleHouseToClientUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onCloseClick();
	}
}
