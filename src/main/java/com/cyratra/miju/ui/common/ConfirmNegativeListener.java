/*
 * Calls the owning ConfirmDialog's listener.onCancel on a cancel tap; taps are dropped while no
 * listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmNegativeListener implements android.view.View.OnClickListener {
	final ConfirmDialog owner;

	ConfirmNegativeListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}

	
}
