/*
 * Runs on its own thread: it sleeps 200 ms and then asks the fragment to switch to the stored tab
 * index, printing the stack trace of any exception.
 */
package com.cyratra.miju.ui;

class DelayedSwitchThread extends Thread {
	final FindFragment fragment;

	private final int tabIndex;

	DelayedSwitchThread(final FindFragment fragment, final int aTabIndex) {
		super();
		this.fragment = fragment;
		tabIndex = aTabIndex;
	}

	@Override
	public void run() {
		try {
			sleep(200);
			fragment.switchTab(tabIndex);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
