/*
 * Routes a back button click to the title bar's onBackClicked, which logs it and calls
 * onBackPressed.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class TitleBarBackClickListener implements View.OnClickListener {
    final InjectedTitleBar titleBar;

    TitleBarBackClickListener(InjectedTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void onClick(View view) {
        titleBar.onBackClicked();
    }
}
