/*
 * Click handler for the confirmAction button; reads the owner's callback at each click and skips
 * the call entirely while that field is still null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * The confirm button maps to onFirst.
 */
class TwoButtonDialogConfirmListener implements android.view.View.OnClickListener {
    final TwoButtonDialog2 owner;

    TwoButtonDialogConfirmListener(TwoButtonDialog2 twobuttondialog2) {
        owner = twobuttondialog2;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onFirst();
        }
    }
}
