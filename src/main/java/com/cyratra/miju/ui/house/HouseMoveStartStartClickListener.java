/*
 * Click listener that calls onBackClick on the move start screen for any click, ignoring the view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseMoveStartStartClickListener implements View.OnClickListener{
    private final HouseMoveStartUI_ ui;

    HouseMoveStartStartClickListener(HouseMoveStartUI_ ui){this.ui = ui;}

    @Override
    public void onClick(View view) {
        ui.onBackClick();
    }
}
