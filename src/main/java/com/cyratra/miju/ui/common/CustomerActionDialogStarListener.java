package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that hands the dialog's star button, rather than the clicked view, to the
 * callback's star method when a callback is set.
 */
class CustomerActionDialogStarListener implements View.OnClickListener {
	
	final CustomerActionDialog holder;

	CustomerActionDialogStarListener(CustomerActionDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onStartarget(holder.starButton);
		}
	}
}
