/*
 * Posted to the main thread by SelectPictureHelper.deliverResult; it runs the inherited callback
 * delivery and logs any RuntimeException.
 */
package com.cyratra.miju.ui.base;

import android.util.Log;

class SelectPictureDeliverRunnable implements Runnable {
	final SelectPictureHelper owner;

	SelectPictureDeliverRunnable(SelectPictureHelper owner) {

		this.owner = owner;
	}

	@Override
	public void run() {

		try {

			owner.superDeliverResult();

		} catch (RuntimeException e) {

			Log.e("CyratraSelectPictureHelper_",
					"A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
