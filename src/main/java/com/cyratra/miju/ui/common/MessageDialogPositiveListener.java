/*
 * Reports a positive-button tap to the owning MessageDialog's listener.onPositive, and ignores the
 * tap when no listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class MessageDialogPositiveListener implements android.view.View.OnClickListener {
	final MessageDialog owner;

	MessageDialogPositiveListener(MessageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onPositive();
		}
	}
}
