package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that forwards a chat tap to the CustomerActionDialog's callback, and does nothing
 * if no callback is set.
 */
class CustomerActionDialogChatListener implements View.OnClickListener {
	
	final CustomerActionDialog holder;

	CustomerActionDialogChatListener(CustomerActionDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onChat();
		}
	}
}
