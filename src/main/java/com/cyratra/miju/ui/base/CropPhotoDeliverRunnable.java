/*
 * Posted to the main thread by CropPhotoHelper.deliverResult; it runs the inherited callback
 * delivery and logs any RuntimeException instead of throwing it.
 */
package com.cyratra.miju.ui.base;

import android.util.Log;

class CropPhotoDeliverRunnable implements Runnable {
	final CropPhotoHelper	owner;

	CropPhotoDeliverRunnable(CropPhotoHelper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.superDeliverResult();
		} catch (RuntimeException e) {
			Log.e("CyratraCropPhotoHelper_",
					"A runtime exception was thrown while executing code in a runnable", e);
		}
	}
}
