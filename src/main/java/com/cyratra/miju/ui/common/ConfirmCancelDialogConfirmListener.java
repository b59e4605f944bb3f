/*
 * Click handler that forwards a confirm tap to the ConfirmCancelDialog's callback, and skips the
 * call while none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmCancelDialogConfirmListener implements View.OnClickListener {
	
	final ConfirmCancelDialog holder;

	ConfirmCancelDialogConfirmListener(ConfirmCancelDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onConfirm();
		}
	}
}
