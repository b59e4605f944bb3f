/*
 * Click handler for the confirmAction button; forwards to onConfirm on the owner's callback as
 * read at click time, and does nothing while it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ConfirmMessageConfirmListener implements View.OnClickListener {
    final ConfirmMessageDialog owner;

    ConfirmMessageConfirmListener(ConfirmMessageDialog confirmmessagedialog) {
        owner = confirmmessagedialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }
}
