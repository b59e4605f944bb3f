/*
 * Click handler that reports a first-button tap to the FourButtonDialog's DfCallback through
 * onFirst, and skips the call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourButtonDialogFirstListener implements View.OnClickListener {
	
	final FourButtonDialog holder;

	FourButtonDialogFirstListener(FourButtonDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onFirst();
		}
	}
}
