/*
 * Forwards a tap on the view it is attached to into the photo screen's onCameraClick method.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class AddBrokerPhotoClickListener implements View.OnClickListener {

	final AddBrokerPhotoUI_ ui;

	AddBrokerPhotoClickListener(AddBrokerPhotoUI_ ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		ui.onCameraClick();
	}
}
