/*
 * Click handler that forwards any click on its view to ui.onBackClicked(), without checking which
 * view was clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class CityzoneClickListener
    implements android.view.View.OnClickListener
{


    final CityzoneUI_ ui;

    CityzoneClickListener(CityzoneUI_ cityzoneui_) {
        ui = cityzoneui_;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClicked();
    }
}
