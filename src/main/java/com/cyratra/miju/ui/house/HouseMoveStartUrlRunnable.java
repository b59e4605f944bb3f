/*
 * Runnable that passes its stored string to the move start screen's showMessage, logging any
 * RuntimeException under the HouseMoveStartUI_ tag instead of propagating it.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HouseMoveStartUrlRunnable implements Runnable{
    private final HouseMoveStartUI_ ui;
    private final String url;

    HouseMoveStartUrlRunnable(HouseMoveStartUI_ ui, String url){this.ui = ui;this.url = url;}

    @Override
    public void run() {
        try {
            ui.showMessage(url);
        } catch (final RuntimeException e) {
            Log.e("HouseMoveStartUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
