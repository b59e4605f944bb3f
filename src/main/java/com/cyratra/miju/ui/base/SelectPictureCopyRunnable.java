/*
 * Background task that runs SelectPictureHelper's inherited copyUriToFile with the stored result
 * code and Intent, keeping the stream copy off the calling thread. A RuntimeException is logged
 * rather than thrown.
 */
package com.cyratra.miju.ui.base;

import android.content.Intent;
import android.util.Log;

class SelectPictureCopyRunnable implements Runnable {
	final SelectPictureHelper	owner;
	private final int			resultCode;
	private final Intent		data;

	SelectPictureCopyRunnable(SelectPictureHelper owner, int resultCode, Intent data) {
		this.owner = owner;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {

		try {

			owner.superCopyUriToFile(resultCode, data);

		} catch (RuntimeException e) {

			Log.e("CyratraSelectPictureHelper_",
					"A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
