/*
 * Click handler that reports a second-choice tap to the PairChoiceDialog's callback, and skips the
 * call when none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class PairChoiceDialogSecondListener implements View.OnClickListener {
	
	final PairChoiceDialog holder;

	PairChoiceDialogSecondListener(PairChoiceDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onSecond();
		}
	}
}
