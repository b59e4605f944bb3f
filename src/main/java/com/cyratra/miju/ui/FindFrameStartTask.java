package com.cyratra.miju.ui;

import android.util.Log;

/**
 * Runs the tab switch on the handler's thread; runtime exceptions are logged, not rethrown.
 */
class FindFrameStartTask implements Runnable {
	final FindFragmentWrapper fragment;

	/**
	 * The index is passed to superSwitchTab as given; nothing here checks its range.
	 */
	private final int index;

	FindFrameStartTask(final FindFragmentWrapper fragment, final int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void run() {
		try {
			fragment.superSwitchTab(index);
		} catch (RuntimeException e) {
			Log.e("FindFragmentWrapper", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
