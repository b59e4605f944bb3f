/*
 * Click handler that forwards a confirm tap to the SimpleAlertDialog's callback, and skips the
 * call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class SimpleAlertDialogConfirmListener implements View.OnClickListener {
	
	final SimpleAlertDialog holder;

	SimpleAlertDialogConfirmListener(SimpleAlertDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onConfirm();
		}
	}
}
