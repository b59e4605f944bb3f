/*
 * Negative-button handler for the delete dialog built by DeleteLongClickListener; it only cancels
 * the dialog and deletes nothing.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener owner;

    DeleteCancelListener(DeleteLongClickListener houseByQueryUI) {
        this.owner = houseByQueryUI;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
	}

}
