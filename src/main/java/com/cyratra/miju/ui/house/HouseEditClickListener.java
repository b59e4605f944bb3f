/*
 * Sends clicks on its view to the edit screen's onSaveClick, passing the clicked view along.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseEditClickListener implements View.OnClickListener {
	final HouseEditUI editUI;

	HouseEditClickListener(HouseEditUI editUI) {
		this.editUI = editUI;
	}

	@Override
	public void onClick(View view) {
		this.editUI.onSaveClick(view);
	}
}
