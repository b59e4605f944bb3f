/*
 * Click listener that forwards any click to the move screen's onBackClick, whatever view was
 * clicked.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseMoveClickListener implements View.OnClickListener{
    private HouseMoveUI_ ui;

    HouseMoveClickListener(HouseMoveUI_ ui){
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.onBackClick();
    }
}
