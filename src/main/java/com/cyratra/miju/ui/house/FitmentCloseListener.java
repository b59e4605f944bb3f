/*
 * Click listener that closes the fitment screen through onBackClick on every click.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class FitmentCloseListener implements View.OnClickListener {
	final FitmentUI_ ui;

	FitmentCloseListener(FitmentUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onBackClick();
	}
}
