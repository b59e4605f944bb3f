/*
 * Forwards a click on the attached view into onRegisterClick on the WelcomeUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class WelcomeUiRegisterClickListener implements View.OnClickListener {
    final WelcomeUI_ welcomeUi;

    WelcomeUiRegisterClickListener(WelcomeUI_ ui) {
        this.welcomeUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.welcomeUi.onRegisterClick();
    }
}
