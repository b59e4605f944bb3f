/*
 * Click handler tied to a FourButtonDialog; on any click it calls onSecond on the owner's listener
 * field, unless that field is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class DfButtonClickListener implements android.view.View.OnClickListener {
    final FourButtonDialog owner;

    DfButtonClickListener(FourButtonDialog dfbuttondialog) {
        owner = dfbuttondialog;
    }

    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSecond();
        }
    }
}
