/*
 * Click listener that forwards every click to onSelectHouseClick on the ApplyOpenUI_ instance
 * passed to its constructor.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ApplyOpenUIConfirmClick
    implements View.OnClickListener
{

    final ApplyOpenUI_ ui;

    ApplyOpenUIConfirmClick(ApplyOpenUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onSelectHouseClick();
    }

}
