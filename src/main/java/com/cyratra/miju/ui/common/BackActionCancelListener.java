/*
 * Click handler for the back-action sheet's cancel button; it calls onCancel on the owner's
 * callback, or does nothing while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BackActionCancelListener implements View.OnClickListener {
    final BackActionDialog owner;

    BackActionCancelListener(BackActionDialog backactiondialog) {
        owner = backactiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onCancel();
        }
    }
}
