/*
 * Click listener that forwards every click to the held LoginUI_'s onBackClick and ignores the
 * clicked view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
    LoginRegisterListener(LoginUI_ loginUI_) {
        this.ui = loginUI_;
    }

    final LoginUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onBackClick();
    }
}
