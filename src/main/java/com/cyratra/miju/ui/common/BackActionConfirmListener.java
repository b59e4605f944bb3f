/*
 * Click handler bound to the view with id closeButton; it reads the owner's callback at click time
 * and calls onConfirm, skipping the call when null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BackActionConfirmListener implements View.OnClickListener {
    final BackActionDialog owner;

    BackActionConfirmListener(BackActionDialog backactiondialog) {
        owner = backactiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }
}
