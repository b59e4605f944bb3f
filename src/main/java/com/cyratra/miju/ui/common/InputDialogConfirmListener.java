package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that forwards a confirm tap to the InputDialog's callback, and skips the call
 * while none is set.
 */
class InputDialogConfirmListener implements View.OnClickListener {
	
	final InputDialog holder;

	InputDialogConfirmListener(InputDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onConfirm();
		}
	}
}
