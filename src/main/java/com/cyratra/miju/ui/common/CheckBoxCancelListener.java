/*
 * Click handler for the check-box dialog's cancel button; forwards to onCancel on the owner's
 * callback, and does nothing if none is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class CheckBoxCancelListener implements android.view.View.OnClickListener {
    final CheckBoxDialog owner;

    CheckBoxCancelListener(CheckBoxDialog checkboxdialog) {
        owner = checkboxdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onCancel();
        }
    }
}
