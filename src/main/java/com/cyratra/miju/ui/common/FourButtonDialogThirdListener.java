/*
 * Click handler that reports a third-button tap to the FourButtonDialog's DfCallback through
 * onThird, and skips the call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourButtonDialogThirdListener implements View.OnClickListener {
	
	final FourButtonDialog holder;

	FourButtonDialogThirdListener(FourButtonDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onThird();
		}
	}
}
