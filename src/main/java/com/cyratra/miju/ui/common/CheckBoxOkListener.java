/*
 * Click handler for the check-box dialog's ok button; calls onOk on the owner's callback, read at
 * click time, or nothing if it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class CheckBoxOkListener implements android.view.View.OnClickListener {
    final CheckBoxDialog owner;

    CheckBoxOkListener(CheckBoxDialog checkboxdialog) {
        owner = checkboxdialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onOk();
        }
    }
}
