/*
 * Negative-button handler for the delete dialog built by DeleteLongClickListener2; it only cancels
 * the dialog and deletes nothing.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

class DeleteCancelListener2 implements DialogInterface.OnClickListener {
    final DeleteLongClickListener2 owner;

    DeleteCancelListener2(DeleteLongClickListener2 deleteLongClickListener2) {
        this.owner = deleteLongClickListener2;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
	}

}
