/*
 * Negative-button handler for the clear-list confirmation dialog; it only cancels the dialog and
 * leaves the list untouched.
 */
package com.cyratra.miju.ui.client;

import android.content.DialogInterface;

class ClearCancelListener implements DialogInterface.OnClickListener {
    final ClearListClickListener parent;

    ClearCancelListener(ClearListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
