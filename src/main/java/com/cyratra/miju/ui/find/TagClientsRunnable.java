/*
 * Runnable that delivers one client list to the tag search screen through the static
 * callSuperShowClients helper, passing the screen in explicitly. A RuntimeException during that
 * call is logged, not rethrown.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class TagClientsRunnable
        implements Runnable {
    final FindClientByTagUI_ activity;

    TagClientsRunnable(FindClientByTagUI_ activity, List clients) {
        this.activity = activity;
        this.clients = clients;
    }

    private final List clients;

    @Override
    public void run() {
        try {
            FindClientByTagUI_.callSuperShowClients(activity, clients);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByTagUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
