/*
 * Relays a confirm-button click to the owning dialog's listener through onConfirm, and does
 * nothing while no listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {

	final BottomActionDialog owner;

	DialogConfirmClickListener(final BottomActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}
}
