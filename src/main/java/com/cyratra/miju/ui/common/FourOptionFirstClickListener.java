/*
 * Passes a click on the sheet's first option to its callback as onOption1, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourOptionFirstClickListener implements View.OnClickListener {
    final FourOptionSheet sheet;

    FourOptionFirstClickListener(FourOptionSheet fourOptionSheet) {
        sheet = fourOptionSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption1();
        }
    }
}
