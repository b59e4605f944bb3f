/*
 * Passes a click on the sheet's second option to its callback as onOption2, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourOptionSecondClickListener implements View.OnClickListener {
    final FourOptionSheet sheet;

    FourOptionSecondClickListener(FourOptionSheet fourOptionSheet) {
        sheet = fourOptionSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption2();
        }
    }
}
