package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runs owner.showEmptyWarning and logs any RuntimeException instead of letting it escape.
 */
class RefreshRunnable implements Runnable {


	final GridImageViewUI_ owner;

	RefreshRunnable(GridImageViewUI_ owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			
			this.owner.showEmptyWarning();
		} catch (RuntimeException e) {
			Log.e("GridImageViewUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
