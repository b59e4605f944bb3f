package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * Click handler that reports a bottom-button tap to the ThreeButtonDialog2 callback, and skips the
 * call when none is set.
 */
class ThreeButtonDialogBottomListener implements View.OnClickListener {
	
	final ThreeButtonDialog2 holder;

	ThreeButtonDialogBottomListener(ThreeButtonDialog2 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onBottom();
		}
	}
}
