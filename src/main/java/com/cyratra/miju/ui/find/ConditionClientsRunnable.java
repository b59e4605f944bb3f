/*
 * Wraps a call to showClients with one fixed client list so it can run as a Runnable. A
 * RuntimeException from that call is logged under the FindClientByConditionUI_ tag and does not
 * propagate.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class ConditionClientsRunnable
        implements Runnable {
    final FindClientByConditionUI_ activity;

    ConditionClientsRunnable(FindClientByConditionUI_ activity, List clients) {
        this.activity = activity;
        this.clients = clients;
    }

    private final List clients;

    @Override
    public void run() {
        try {
            activity.showClients(clients);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByConditionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
