/*
 * Posted to the fragment's Handler, it runs the base showThreads with the stored list and value;
 * position holds the type argument, not a row index.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import java.util.List;

class BuyerShowThreadsTask implements Runnable {

	final BuyerMsgFragmentImpl fragment;
	private final List items;
	private final int position;

	BuyerShowThreadsTask(BuyerMsgFragmentImpl fragment , List items, int position) {
		this.fragment = fragment ;
		this.items = items;
		this.position = position;
	}

	public void run() {
		try {
			BuyerMsgFragmentImpl.runShowThreads(fragment, items, position);
		} catch (final RuntimeException e) {
			Log.e("MsgBuyerFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
