/*
 * Relays a cancel-button click to the owning dialog's listener through onCancel, and does nothing
 * while no listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

	final BottomActionDialog owner;

	DialogCancelClickListener(final BottomActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}
}
