/*
 * Runnable that calls openMoveStart with its stored id, logging any RuntimeException under the
 * HouseMoveUI_ tag instead of propagating it.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HouseMoveIdRunnable implements Runnable{
    private final long id;
    private final HouseMoveUI_ ui;

    HouseMoveIdRunnable(HouseMoveUI_ ui, long id){
        this.ui = ui;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            ui.openMoveStart(id);
        } catch (final RuntimeException e) {
            Log.e("HouseMoveUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
