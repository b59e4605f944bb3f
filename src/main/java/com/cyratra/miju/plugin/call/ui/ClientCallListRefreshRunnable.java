/*
 * Triggers loadCallList on the call-list screen when run and leaves the current page number as it
 * is. A RuntimeException from the load is logged under the screen's tag.
 */
package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

class ClientCallListRefreshRunnable implements Runnable {

    final ClientCallListUI_ clientCallListUI;

    ClientCallListRefreshRunnable(ClientCallListUI_ clientCallListUI) {
        this.clientCallListUI = clientCallListUI;
    }

    @Override
    public void run() {
        try {
            clientCallListUI.loadCallList();
        } catch (RuntimeException e) {
            Log.e("ClientCallListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
