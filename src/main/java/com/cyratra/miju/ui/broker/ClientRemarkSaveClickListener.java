/*
 * Click handler that forwards any click on its view to ui.onCloseClicked(); the clicked view is
 * not inspected.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ClientRemarkSaveClickListener
    implements android.view.View.OnClickListener
{


    final ClientRemarkUI_ ui;

    ClientRemarkSaveClickListener(ClientRemarkUI_ clientremarkui_) {
        ui = clientremarkui_;
    }

    @Override
    public void onClick(View view) {
        ui.onCloseClicked();
    }
}
