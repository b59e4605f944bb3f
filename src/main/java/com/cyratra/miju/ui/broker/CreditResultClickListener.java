/*
 * Click handler that forwards any click on its view to ui.onBackClick(); the view itself is never
 * read.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class CreditResultClickListener
    implements android.view.View.OnClickListener
{


    final CreditResultUI_ ui;

    CreditResultClickListener(CreditResultUI_ creditresultui_) {
        ui = creditresultui_;
    }

    @Override
    public void onClick(View view) {
        // The back button click goes to onBackClick.
        ui.onBackClick();
    }
}
