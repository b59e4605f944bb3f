/*
 * Click handler that forwards a cancel tap to the holder ActionDialog's listener, and does nothing
 * while no listener is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ChoiceDialogCancelListener implements View.OnClickListener {
	
	final ActionDialog holder;

	ChoiceDialogCancelListener(ActionDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onCancel();
		}
	}
}
