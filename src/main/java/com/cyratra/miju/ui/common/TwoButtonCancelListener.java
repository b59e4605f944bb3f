/*
 * Sends a cancel tap to the owning TwoButtonDialog's listener.onCancel; nothing happens while no
 * listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonCancelListener implements android.view.View.OnClickListener {
	final TwoButtonDialog owner;

	TwoButtonCancelListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}


}
