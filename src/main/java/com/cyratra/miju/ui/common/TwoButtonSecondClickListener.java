/*
 * Passes a click on the sheet's second button to its callback as onOption2, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TwoButtonSecondClickListener implements View.OnClickListener {
    final TwoButtonSheet sheet;

    TwoButtonSecondClickListener(TwoButtonSheet twoButtonSheet) {
        sheet = twoButtonSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption2();
        }
    }
}
