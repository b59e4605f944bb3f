/*
 * Passes a click on the sheet's first button to its callback as onOption1, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonFirstClickListener implements View.OnClickListener {
    final TwoButtonSheet sheet;

    TwoButtonFirstClickListener(TwoButtonSheet twoButtonSheet) {
        sheet = twoButtonSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption1();
        }
    }
}
