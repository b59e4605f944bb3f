/*
 * Forwards a tap on the view it is attached to into the sale screen's sendSelected method.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class SendSaleActionClickListener implements View.OnClickListener {

	final SendSaleHouseToClientUI_ ui;

	SendSaleActionClickListener(SendSaleHouseToClientUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.sendSelected();
	}
}
