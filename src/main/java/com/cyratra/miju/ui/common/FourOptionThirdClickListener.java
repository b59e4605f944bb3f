/*
 * Passes a click on the sheet's third option to its callback as onOption3, and ignores the click
 * while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class FourOptionThirdClickListener implements View.OnClickListener {
    final FourOptionSheet sheet;

    FourOptionThirdClickListener(FourOptionSheet fourOptionSheet) {
        sheet = fourOptionSheet;
    }

    public void onClick(View view) {
        if (sheet.callback != null) {
            sheet.callback.onOption3();
        }
    }
}
