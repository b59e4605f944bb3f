/*
 * Click listener that calls onBackClick on the held EditOpenTimeUI_ each time its view is clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class EditOpenTimeConfirmClick
    implements View.OnClickListener
{

    final EditOpenTimeUI_ ui;

    EditOpenTimeConfirmClick(EditOpenTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }

}
