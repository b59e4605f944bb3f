package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that reports a top-button tap to the ThreeButtonDialog2 callback, and skips the
 * call when none is set.
 */
class ThreeButtonDialogTopListener implements View.OnClickListener {
	
	final ThreeButtonDialog2 holder;

	ThreeButtonDialogTopListener(ThreeButtonDialog2 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onTop();
		}
	}
}
