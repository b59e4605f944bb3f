/*
 * Reports a negative-button tap to the owning MessageDialog's listener.onNegative, and ignores the
 * tap when no listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class MessageDialogNegativeListener implements android.view.View.OnClickListener {
	final MessageDialog owner;

	MessageDialogNegativeListener(MessageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onNegative();
		}
	}
}
