/*
 * Background task that passes a stored result code and Intent to CropPhotoHelper's inherited
 * waitForFile. A RuntimeException during the wait is logged under the helper's tag instead of
 * escaping run.
 */
package com.cyratra.miju.ui.base;

import android.content.Intent;
import android.util.Log;

class CropPhotoWaitRunnable implements Runnable {
	final CropPhotoHelper	owner;
	private final int		resultCode;
	private final Intent	data;

	CropPhotoWaitRunnable(CropPhotoHelper owner, int resultCode, Intent data) {
		this.owner = owner;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			owner.superWaitForFile(resultCode, data);
		} catch (RuntimeException e) {
			Log.e("CyratraCropPhotoHelper_",
					"A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
