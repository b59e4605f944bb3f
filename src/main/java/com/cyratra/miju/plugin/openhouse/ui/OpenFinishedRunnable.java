/*
 * Runnable that captures an id and a message when it is built and later passes both to
 * OpenHouseUI_.callSuperOnOpenFinished for its screen. A RuntimeException from that call is
 * logged, not rethrown.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class OpenFinishedRunnable
    implements Runnable
{

    final OpenHouseUI_ ui;
    private final long id;
    private final String message;

    OpenFinishedRunnable(OpenHouseUI_ ui, long id, String message) {
        this.ui = ui;
        this.id = id;
        this.message = message;
    }

    public void run() {
        try {
            OpenHouseUI_.callSuperOnOpenFinished(ui, id, message);
        } catch (RuntimeException e) {
            Log.e("OpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
