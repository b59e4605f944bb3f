/*
 * Background task that runs the base syncThreads with the stored gotoLastRecords flag through the
 * static entry point, logging runtime exceptions instead of throwing them.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class BuyerSyncTask implements Runnable {

	final BuyerMsgFragmentImpl fragment;
	private final boolean gotoLastRecords;

	BuyerSyncTask(BuyerMsgFragmentImpl fragment, boolean gotoLastRecords) {
		this.fragment = fragment;
		this.gotoLastRecords = gotoLastRecords;
	}

	public void run() {
		try {
			BuyerMsgFragmentImpl.runSyncThreads(fragment, gotoLastRecords);
		} catch (final RuntimeException e) {
			Log.e("MsgBuyerFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
