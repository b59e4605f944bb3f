/*
 * Passes a click on the sheet's fourth option to its callback as onOption4, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourOptionFourthClickListener implements View.OnClickListener {
    final FourOptionSheet sheet;

    FourOptionFourthClickListener(FourOptionSheet fourOptionSheet) {
        sheet = fourOptionSheet;
    }

    @Override
    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption4();
        }
    }
}
