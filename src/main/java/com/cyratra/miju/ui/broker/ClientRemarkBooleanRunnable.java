/*
 * Task that calls ClientRemarkUI_.onSaveResult with the flag captured at construction. A
 * RuntimeException from that call is logged under the ClientRemarkUI_ tag and not rethrown.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class ClientRemarkBooleanRunnable
    implements Runnable
{

    final ClientRemarkUI_ ui;
    private final boolean enabled;

    ClientRemarkBooleanRunnable(ClientRemarkUI_ clientremarkui_, boolean flag) {
        ui = clientremarkui_;
        enabled = flag;
    }

    @Override
    public void run() {
        try {
            ClientRemarkUI_.onSaveResult(ui, enabled);
        } catch (RuntimeException runtimeexception) {
            Log.e("ClientRemarkUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
