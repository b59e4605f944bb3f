/*
 * Click handler for the cancelTextButton view; forwards to onCancel on the owner's callback as
 * read at click time, or does nothing when it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmTextDialogCancelListener implements View.OnClickListener {
    final ConfirmTextDialog owner;

    ConfirmTextDialogCancelListener(ConfirmTextDialog confirmtextdialog) {
        owner = confirmtextdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onCancel();
        }
    }
}
