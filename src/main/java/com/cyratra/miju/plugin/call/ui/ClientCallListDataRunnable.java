/*
 * Carries one call-list result and hands it to showCallList on the list screen when run. A
 * RuntimeException from that call is logged under the list screen's tag instead of propagating to
 * whatever thread executes the runnable.
 */
package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

import com.cyratra.miju.api.result.ClientCallListData;

class ClientCallListDataRunnable implements Runnable {

    final ClientCallListUI_ clientCallListUI;

    private final ClientCallListData data;

    ClientCallListDataRunnable(ClientCallListUI_ clientCallListUI, ClientCallListData data) {
        this.clientCallListUI = clientCallListUI;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            clientCallListUI.showCallList(data);
        } catch (RuntimeException e) {
            Log.e("ClientCallListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
