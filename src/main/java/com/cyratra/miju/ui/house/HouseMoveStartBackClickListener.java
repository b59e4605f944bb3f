/*
 * Click listener that calls onMoveClick on the move start screen for any click, whatever view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseMoveStartBackClickListener implements View.OnClickListener{
    private final HouseMoveStartUI_ ui;

    HouseMoveStartBackClickListener(HouseMoveStartUI_ ui){this.ui = ui;}

    @Override
    public void onClick(View view) {
        ui.onMoveClick();
    }
}
