package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that forwards a call tap to the CustomerActionDialog's callback, and does nothing
 * if no callback is set.
 */
class CustomerActionDialogCallListener implements View.OnClickListener {
	
	final CustomerActionDialog holder;

	CustomerActionDialogCallListener(CustomerActionDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onCall();
		}
	}
}
