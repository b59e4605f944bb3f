/*
 * Runnable that calls checkHouseCount on the move screen, logging rather than propagating any
 * RuntimeException it throws.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HouseMoveRefreshRunnable implements Runnable {
    private final HouseMoveUI_ ui;

    HouseMoveRefreshRunnable(HouseMoveUI_ ui){this.ui = ui;}

    @Override
    public void run() {
        try {
            ui.checkHouseCount();
        } catch (final RuntimeException e) {
            Log.e("HouseMoveUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
