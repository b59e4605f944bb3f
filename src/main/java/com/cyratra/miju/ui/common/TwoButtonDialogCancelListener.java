/*
 * Click handler for the cancelAction button; calls onSecond on the owner's callback as read at
 * click time, or does nothing while none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonDialogCancelListener implements android.view.View.OnClickListener {
    final TwoButtonDialog2 owner;

    TwoButtonDialogCancelListener(TwoButtonDialog2 twobuttondialog2) {
        owner = twobuttondialog2;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onSecond();
        }
    }
}
