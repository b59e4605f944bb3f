/*
 * A shared listener for a TripleButtonAltDialog's three buttons. It matches the clicked view by
 * identity and maps the first, second and third buttons to onOption3, onOption2 and onOption1.
 * Clicks are dropped while the callback is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ReversedSheetClickListener implements View.OnClickListener {
    final TripleButtonAltDialog dialog;

    ReversedSheetClickListener(TripleButtonAltDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (dialog.callback != null) {
            if (view == dialog.firstButton) {
                dialog.callback.onOption3();
            } else if (view == dialog.secondButton) {
                this.dialog.callback.onOption2();
            } else if (view == dialog.thirdButton) {
                this.dialog.callback.onOption1();
            }
        }
    }
}
