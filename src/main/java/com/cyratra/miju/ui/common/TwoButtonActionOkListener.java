/*
 * Click handler for the view held as okButton; calls onOk on the owner's callback as read at click
 * time, or nothing when it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonActionOkListener implements View.OnClickListener {
    final TwoButtonActionDialog owner;

    TwoButtonActionOkListener(TwoButtonActionDialog twobuttonactiondialog) {
        owner = twobuttonactiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onOk();
        }
    }
}
