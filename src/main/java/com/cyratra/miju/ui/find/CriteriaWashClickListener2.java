package com.cyratra.miju.ui.find;

import android.view.View;

/**
 * Forwards any click to the back handler; the clicked view is ignored.
 */
class CriteriaWashClickListener2 implements View.OnClickListener {

    final CriteriaWashUI_ ui;

    CriteriaWashClickListener2(CriteriaWashUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(android.view.View view) {
        ui.onBackClick();
    }

}
