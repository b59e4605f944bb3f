/*
 * Runnable that passes its stored string to the move screen's showMessage, logging any
 * RuntimeException under the HouseMoveUI_ tag instead of propagating it.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HouseMoveUrlRunnable implements Runnable{
    private final String url;
    private final HouseMoveUI_ ui;

    HouseMoveUrlRunnable(HouseMoveUI_ ui, String url){
        this.ui = ui;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            ui.showMessage(url);
        } catch (final RuntimeException e) {
            Log.e("HouseMoveUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
