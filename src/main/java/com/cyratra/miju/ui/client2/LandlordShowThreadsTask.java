/*
 * Handler-posted runnable that calls the base showThreads for a landlord fragment; the position
 * field carries the type argument, and runtime exceptions are logged instead of thrown.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import java.util.List;

class LandlordShowThreadsTask implements Runnable {

	final LandlordMsgFragmentImpl fragment;
	private final List items;
	private final int position;

	LandlordShowThreadsTask(LandlordMsgFragmentImpl fragment , List items, int position) {
		this.fragment = fragment ;
		this.items = items;
		this.position = position;
	}

	public void run() {
		try {
			LandlordMsgFragmentImpl.runShowThreads(fragment, items, position);
		} catch (final RuntimeException e) {
			Log.e("MsgLandlordFragment_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
