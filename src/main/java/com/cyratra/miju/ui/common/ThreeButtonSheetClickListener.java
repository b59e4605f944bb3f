/*
 * One listener is shared by the three ThreeButtonSheet buttons and matches the clicked view by
 * identity. The first maps to onOption2, the second to onOption3 and the third to onOption1.
 * Nothing happens while the callback is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ThreeButtonSheetClickListener implements View.OnClickListener {
    final ThreeButtonSheet sheet;

    ThreeButtonSheetClickListener(ThreeButtonSheet threeButtonSheet) {
        sheet = threeButtonSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            if (view == sheet.firstButton) {
                sheet.callback.onOption2();
            } else if (view == sheet.secondButton) {
                sheet.callback.onOption3();
            } else if (view == sheet.thirdButton) {
                sheet.callback.onOption1();
            }
        }
    }
}
