/*
 * Background task that runs SelectPictureHelper's inherited waitForFile, the polling loop of up to
 * 15 seconds, with the stored result code and Intent. A RuntimeException is logged, not rethrown.
 */
package com.cyratra.miju.ui.base;

import android.content.Intent;
import android.util.Log;

class SelectPictureWaitRunnable implements Runnable {
	final SelectPictureHelper	owner;
	private final int			resultCode;
	private final Intent		data;

	SelectPictureWaitRunnable(SelectPictureHelper owner, int resultCode, Intent data) {

		this.owner = owner;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {

		try {
			owner.superWaitForFile(resultCode, data);
		} catch (RuntimeException e) {

			Log.e("CyratraSelectPictureHelper_",
					"A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
