/*
 * Forwards a click on its view to PropertyTypeUI_'s onConfirmClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PropertyTypeUiClickListener implements View.OnClickListener {
	final PropertyTypeUI_ ui;
	PropertyTypeUiClickListener(PropertyTypeUI_ ui){
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onConfirmClick();
	}
}
