/*
 * Click listener that calls onBackClick on the held InOpenUI_ each time its view is clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class InOpenUIBackClick
    implements View.OnClickListener
{

    final InOpenUI_ ui;

    InOpenUIBackClick(InOpenUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }

}
