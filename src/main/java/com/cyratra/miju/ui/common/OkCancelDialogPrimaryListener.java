/*
 * Click handler that reports a primary-button tap to the OkCancelDialog's callback, and skips the
 * call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class OkCancelDialogPrimaryListener implements View.OnClickListener {
	
	final OkCancelDialog holder;

	OkCancelDialogPrimaryListener(OkCancelDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onPrimary();
		}
	}
}
