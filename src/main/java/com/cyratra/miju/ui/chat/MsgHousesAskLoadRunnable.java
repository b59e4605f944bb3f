/*
 * Defers a call to MsgHousesAskUI_.callSuperLoadThreads for the given screen, logging any
 * RuntimeException under the MsgHousesAskUI_ tag instead of letting it escape run.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class MsgHousesAskLoadRunnable implements Runnable {
    final MsgHousesAskUI_ ui;

    MsgHousesAskLoadRunnable(MsgHousesAskUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            MsgHousesAskUI_.callSuperLoadThreads(ui);
        } catch (RuntimeException e) {
            Log.e("MsgHousesAskUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
