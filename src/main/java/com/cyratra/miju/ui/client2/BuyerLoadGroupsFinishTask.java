/*
 * Runs on the background executor as the second hop of a buyer group load, calling the buyer
 * loadThreadGroups and logging any runtime exception instead of crashing.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class BuyerLoadGroupsFinishTask implements Runnable {

	final BuyerLoadGroupsTask parent;

	BuyerLoadGroupsFinishTask(BuyerLoadGroupsTask parent) {
		this.parent = parent;
	}

	public void run() {
		try {
			BuyerMsgFragmentImpl.runLoadThreadGroups(parent.fragment);
		} catch (final RuntimeException e) {
			Log.e("MsgBuyerFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
