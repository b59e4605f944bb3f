package com.cyratra.miju.ui;

import android.util.Log;

/**
 * Starts the delayed tab switch from the background executor; runtime exceptions are logged, not
 * rethrown.
 */
class FindFrameStopTask implements Runnable {
	final FindFragmentWrapper fragment;

	private final int index;

	FindFrameStopTask(final FindFragmentWrapper fragment, final int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void run() {
		// Only RuntimeException is caught, so an Error still reaches the executor's thread.
		try {
			fragment.superSwitchTabInBackground(index);
		} catch (RuntimeException e) {
			Log.e("FindFragmentWrapper", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
