/*
 * Task that passes its captured string to ClientRemarkUI_.showMessage. A RuntimeException from
 * that call is logged under the ClientRemarkUI_ tag instead of escaping the thread that runs it.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class ClientRemarkStringRunnable
    implements Runnable
{

    final ClientRemarkUI_ ui;
    private final String query;

    ClientRemarkStringRunnable(ClientRemarkUI_ clientremarkui_, String s) {
        ui = clientremarkui_;
        query = s;
    }

    @Override
    public void run() {
        try {
            ClientRemarkUI_.showMessage(ui, query);
        } catch (RuntimeException runtimeexception) {
            Log.e("ClientRemarkUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
