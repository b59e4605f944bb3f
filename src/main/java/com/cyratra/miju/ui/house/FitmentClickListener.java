/*
 * Handles a tap on one fitment option: its trimmed text is turned into a fitment type by the
 * screen, sent back as the "fitmentType" extra with RESULT_OK, and the screen is closed.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class FitmentClickListener implements View.OnClickListener {

	final FitmentUI ui;

	FitmentClickListener(FitmentUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		view.setSelected(true);
		// Options must be TextViews; any other view throws ClassCastException at this cast.
		TextView mView = (TextView) view;
		String result = mView.getText().toString().trim();
		int fitmentType = ui.parseFitmentType(result);
		Intent intent = new Intent();
		intent.putExtra("fitmentType", fitmentType);
		ui.setResult(Activity.RESULT_OK, intent);
		ui.onBackClick();
	}

}
