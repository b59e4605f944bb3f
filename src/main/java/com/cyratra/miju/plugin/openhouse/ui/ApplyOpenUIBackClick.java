/*
 * Click listener that forwards every view click to onAddHouseClick on the ApplyOpenUI_ screen
 * given to its constructor.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ApplyOpenUIBackClick
    implements View.OnClickListener
{

    final ApplyOpenUI_ ui;

    ApplyOpenUIBackClick(ApplyOpenUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onAddHouseClick();
    }

}
