/*
 * Click handler that forwards a cancel tap to the SimpleAlertDialog's callback, and skips the call
 * when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class SimpleAlertDialogCancelListener implements View.OnClickListener {
	
	final SimpleAlertDialog holder;

	SimpleAlertDialogCancelListener(SimpleAlertDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onCancel();
		}
	}
}
