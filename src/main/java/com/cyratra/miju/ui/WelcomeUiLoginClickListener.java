/*
 * Forwards a click on the attached view into onLoginClick on the WelcomeUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class WelcomeUiLoginClickListener implements View.OnClickListener {
    final WelcomeUI_ welcomeUi;

    WelcomeUiLoginClickListener(WelcomeUI_ ui) {
        this.welcomeUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.welcomeUi.onLoginClick();
    }
}
