/*
 * Click handler for the confirmTextButton view; forwards to onConfirm on the owner's callback as
 * read at click time, or does nothing when it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmTextDialogConfirmListener implements View.OnClickListener {
    final ConfirmTextDialog owner;

    ConfirmTextDialogConfirmListener(ConfirmTextDialog confirmtextdialog) {
        owner = confirmtextdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }
}
