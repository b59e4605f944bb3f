package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runs the base showEmptyWarning of the owner and logs any RuntimeException instead of letting it escape.
 */
class ReloadRunnable implements Runnable {


	final GridImageViewUI_ owner;

	ReloadRunnable(GridImageViewUI_ owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			
			this.owner.callSuperShowEmptyWarning();
		} catch (RuntimeException e) {
			Log.e("GridImageViewUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
