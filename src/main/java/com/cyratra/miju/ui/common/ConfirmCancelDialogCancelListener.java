/*
 * Click handler that forwards a cancel tap to the ConfirmCancelDialog's callback, and skips the
 * call while none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmCancelDialogCancelListener implements View.OnClickListener {
	
	final ConfirmCancelDialog holder;

	ConfirmCancelDialogCancelListener(ConfirmCancelDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onCancel();
		}
	}
}
