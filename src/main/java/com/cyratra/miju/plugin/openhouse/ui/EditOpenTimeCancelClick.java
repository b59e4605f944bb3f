/*
 * Click listener that calls onConfirmClick on the held EditOpenTimeUI_ each time its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class EditOpenTimeCancelClick
    implements View.OnClickListener
{

    final EditOpenTimeUI_ ui;

    EditOpenTimeCancelClick(EditOpenTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onConfirmClick();
    }

}
