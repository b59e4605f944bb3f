/*
 * Forwards a tap on the view it is set on to onSubmitClick of the
 * SendRecommendSaleHouseToClientUI_ instance it holds.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class SendRecommendActionClickListener implements View.OnClickListener {

	final SendRecommendSaleHouseToClientUI_ ui;

	SendRecommendActionClickListener(SendRecommendSaleHouseToClientUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onSubmitClick();
	}
}
