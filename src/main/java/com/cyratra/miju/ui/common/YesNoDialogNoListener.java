package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that reports a no tap to the YesNoDialog's callback when one is set.
 */
class YesNoDialogNoListener implements View.OnClickListener {
	final YesNoDialog holder;
	YesNoDialogNoListener(YesNoDialog holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onNo();
		}
	}
}
