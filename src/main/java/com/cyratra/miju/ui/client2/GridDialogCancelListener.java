/*
 * Negative-button handler owned by a GridLongClickListener; pressing it only cancels the dialog
 * and leaves the grid item in place.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;

class GridDialogCancelListener implements DialogInterface.OnClickListener {
	final GridLongClickListener owner;

	GridDialogCancelListener(GridLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
