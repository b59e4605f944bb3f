/*
 * Click handler that forwards any click on its view to ui.onDetailClick(); which view was clicked
 * is not checked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class CreditResultSecondaryClickListener
    implements android.view.View.OnClickListener
{


    final CreditResultUI_ ui;

    CreditResultSecondaryClickListener(CreditResultUI_ creditresultui_) {
        ui = creditresultui_;
    }

    @Override
    public void onClick(View view) {
        // The rewrite button click goes to onDetailClick.
        ui.onDetailClick();
    }
}
