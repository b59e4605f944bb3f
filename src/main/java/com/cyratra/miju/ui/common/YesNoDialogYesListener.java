package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that reports a yes tap to the YesNoDialog's callback when one is set.
 */
class YesNoDialogYesListener implements View.OnClickListener {
	final YesNoDialog holder;
	YesNoDialogYesListener(YesNoDialog holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onYes();
		}
	}
}
