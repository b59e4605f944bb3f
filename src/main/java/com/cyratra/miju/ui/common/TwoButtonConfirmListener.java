/*
 * Sends a confirm tap to the owning TwoButtonDialog's listener.onConfirm; nothing happens while no
 * listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonConfirmListener implements android.view.View.OnClickListener {
	final TwoButtonDialog owner;

	TwoButtonConfirmListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

}
