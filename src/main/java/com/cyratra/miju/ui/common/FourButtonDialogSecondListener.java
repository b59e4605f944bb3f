/*
 * Click handler attached to the FourButtonDialog's second button; it calls into the DfCallback
 * only when one has been set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourButtonDialogSecondListener implements View.OnClickListener {
	final FourButtonDialog holder;
	FourButtonDialogSecondListener(FourButtonDialog holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onFourth();
		}
	}
}
