/*
 * Calls the owning ConfirmDialog's listener.onConfirm on a confirm tap; taps are dropped while no
 * listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmPositiveListener implements android.view.View.OnClickListener {
	final ConfirmDialog owner;

	ConfirmPositiveListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}
	
}
