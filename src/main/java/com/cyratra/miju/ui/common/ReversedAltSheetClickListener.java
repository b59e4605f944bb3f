/*
 * One listener is shared by all three ThreeButtonAltSheet buttons. It tells them apart by identity
 * and maps them in reverse: first to onOption3, second to onOption2, third to onOption1. With no
 * callback, or for any other view, it does nothing.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ReversedAltSheetClickListener implements View.OnClickListener {
    final ThreeButtonAltSheet sheet;

    ReversedAltSheetClickListener(ThreeButtonAltSheet timeDialog) {
        sheet = timeDialog;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            if (view == sheet.firstButton) {
                sheet.callback.onOption3();
            } else if (view == sheet.secondButton) {
                sheet.callback.onOption2();
            } else if (view == sheet.thirdButton) {
                sheet.callback.onOption1();
            }
        }
    }
}
