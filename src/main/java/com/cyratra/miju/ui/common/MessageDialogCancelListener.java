package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that forwards a cancel tap to the MessageDialog2 callback, and skips the call
 * while none is set.
 */
class MessageDialogCancelListener implements View.OnClickListener {
	final MessageDialog2 holder;
	MessageDialogCancelListener(MessageDialog2 holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onCancel();
		}
	}
}
