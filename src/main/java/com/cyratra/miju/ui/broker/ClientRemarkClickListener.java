/*
 * Click handler that forwards any click on its view to ui.onSaveClick(); the clicked view is not
 * inspected.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ClientRemarkClickListener
    implements android.view.View.OnClickListener
{


    final ClientRemarkUI_ ui;

    ClientRemarkClickListener(ClientRemarkUI_ clientremarkui_) {
        ui = clientremarkui_;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClick();
    }
}
