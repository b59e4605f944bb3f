/*
 * Background task that runs the base reloadThreads for a buyer fragment through the static entry
 * point, logging rather than propagating runtime exceptions.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class BuyerLoadTask implements Runnable {

	final BuyerMsgFragmentImpl fragment;

	BuyerLoadTask(BuyerMsgFragmentImpl fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {
			BuyerMsgFragmentImpl.runReloadThreads(fragment);
		} catch (final RuntimeException e) {
			Log.e("MsgBuyerFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
