/*
 * Click handler for the ok button; it calls onFirst on the owner's callback, or nothing while none
 * is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class CancelOkFirstListener implements View.OnClickListener {
    final CancelOkDialog owner;

    CancelOkFirstListener(CancelOkDialog cancelokdialog) {
        owner = cancelokdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onFirst();
        }
    }
}
