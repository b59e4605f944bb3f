/*
 * Runnable that holds the two flags for a deferred loadHouses call on the move start screen. It
 * passes them in the same order, keepLoading then reload, and logs any RuntimeException rather
 * than propagating it.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HouseMoveStartFlagsRunnable implements Runnable{
    private final HouseMoveStartUI_ ui;
    private final boolean keepLoading;
    private final boolean reload;

    HouseMoveStartFlagsRunnable(HouseMoveStartUI_ ui, boolean keepLoading, boolean reload){
        this.ui = ui;
        this.keepLoading = keepLoading;
        this.reload = reload;
    }

    @Override
    public void run() {
        try {
            ui.loadHouses(keepLoading,reload);
        } catch (final RuntimeException e) {
            Log.e("HouseMoveStartUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
