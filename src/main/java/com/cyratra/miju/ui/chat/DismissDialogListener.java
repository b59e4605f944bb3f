/*
 * Negative-button handler of the delete dialog: it only cancels the dialog, leaving the message
 * untouched.
 */
package com.cyratra.miju.ui.chat;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(DeleteMessageLongClickListener parent) {
        this.parent = parent;
    }

    final DeleteMessageLongClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
