/*
 * Runnable that hands its stored message to OpenHouseUI_.callSuperShowMessage for its screen. Any
 * RuntimeException is logged under the "OpenHouseUI_" tag instead of being rethrown.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class MessageRunnable
    implements Runnable
{

    final OpenHouseUI_ ui;
    private final String message;

    MessageRunnable(OpenHouseUI_ ui, String message) {
        this.ui = ui;
        this.message = message;
    }

    public void run() {
        try {
            OpenHouseUI_.callSuperShowMessage(ui, message);
        } catch (RuntimeException e) {
            Log.e("OpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
