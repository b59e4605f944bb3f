/*
 * Forwards a click on its view to PropertySelect2UI_'s onCancelClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PropertySelectClickListener implements View.OnClickListener {
	final PropertySelect2UI_ ui;
	PropertySelectClickListener(PropertySelect2UI_ ui){
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onCancelClick();
	}
}
