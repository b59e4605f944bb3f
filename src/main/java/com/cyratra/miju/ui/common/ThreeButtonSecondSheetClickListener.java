/*
 * One listener is shared by the three ThreeButtonSecondSheet buttons and matches the clicked view
 * by identity. The first maps to onOption3, the second to onOption2 and the third to onOption1.
 * Nothing happens while the callback is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ThreeButtonSecondSheetClickListener implements View.OnClickListener {
    final ThreeButtonSecondSheet sheet;

    ThreeButtonSecondSheetClickListener(ThreeButtonSecondSheet secondSheet) {
        sheet = secondSheet;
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
