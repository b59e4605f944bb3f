/*
 * Negative-button handler for HouseLongClickListener's delete dialog; pressing it only cancels the
 * dialog, so nothing is deleted.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final HouseLongClickListener owner;

	DeleteCancelListener(HouseLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
