/*
 * First hop of a buyer group load: it only queues a BuyerLoadGroupsFinishTask on the background
 * executor, logging any runtime exception thrown while queuing.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

class BuyerLoadGroupsTask implements Runnable {

	final BuyerMsgFragmentImpl fragment;

	BuyerLoadGroupsTask(BuyerMsgFragmentImpl fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {
			BackgroundExecutor.execute(new BuyerLoadGroupsFinishTask(this));
		} catch (final RuntimeException e) {
			Log.e("MsgBuyerFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
