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
        // Primary button click goes to onPrimaryClick.
        ui.onPrimaryClick();
    }
}
