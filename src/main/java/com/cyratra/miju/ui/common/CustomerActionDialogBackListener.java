package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that forwards a back tap to the CustomerActionDialog's callback, and does nothing
 * if no callback is set.
 */
class CustomerActionDialogBackListener implements View.OnClickListener {
	
	final CustomerActionDialog holder;

	CustomerActionDialogBackListener(CustomerActionDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onBack();
		}
	}
}
