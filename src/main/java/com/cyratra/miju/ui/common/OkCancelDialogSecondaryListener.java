/*
 * Click handler that reports a secondary-button tap to the OkCancelDialog's callback, and skips
 * the call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class OkCancelDialogSecondaryListener implements View.OnClickListener {
	
	final OkCancelDialog holder;

	OkCancelDialogSecondaryListener(OkCancelDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onSecondary();
		}
	}
}
