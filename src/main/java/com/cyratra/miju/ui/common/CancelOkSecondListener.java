/*
 * Click handler for the cancel button; calls onSecond on the owner's current callback, and is a
 * no-op when that field is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class CancelOkSecondListener implements View.OnClickListener {
    final CancelOkDialog owner;

    CancelOkSecondListener(CancelOkDialog cancelokdialog) {
        owner = cancelokdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onSecond();
        }
    }
}
