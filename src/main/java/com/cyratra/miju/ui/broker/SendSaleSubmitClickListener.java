/*
 * Forwards a tap on the view it is set on to the held sale screen's close method.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class SendSaleSubmitClickListener implements View.OnClickListener {

	final SendSaleHouseToClientUI_ ui;

	SendSaleSubmitClickListener(SendSaleHouseToClientUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.close();
	}
}
