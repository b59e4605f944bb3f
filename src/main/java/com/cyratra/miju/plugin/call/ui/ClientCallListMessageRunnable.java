/*
 * Delivers an error message, fixed at construction, to showError on the call-list screen when run.
 * Any RuntimeException raised there is logged under the screen's tag rather than rethrown.
 */
package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

class ClientCallListMessageRunnable implements Runnable {

    final ClientCallListUI_ clientCallListUI;

    private final String message;

    ClientCallListMessageRunnable(ClientCallListUI_ clientCallListUI, String message) {
        this.clientCallListUI = clientCallListUI;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            clientCallListUI.showError(message);
        } catch (RuntimeException e) {
            Log.e("ClientCallListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
