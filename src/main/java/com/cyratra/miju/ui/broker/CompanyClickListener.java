/*
 * Click handler that sends any click on its view to ui.onBackClicked(), without reading the view.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class CompanyClickListener
    implements android.view.View.OnClickListener
{


    final CompanyUI_ ui;

    CompanyClickListener(CompanyUI_ companyui_) {
        ui = companyui_;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClicked();
    }
}
