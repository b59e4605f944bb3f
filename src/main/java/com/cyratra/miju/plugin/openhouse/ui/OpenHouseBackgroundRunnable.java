/*
 * Runnable that calls OpenHouseUI_.callSuperOpenHouseInBackground for its screen. It logs any
 * RuntimeException rather than letting it reach the running thread.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class OpenHouseBackgroundRunnable
    implements Runnable
{

    final OpenHouseUI_ ui;

    OpenHouseBackgroundRunnable(OpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void run() {
        try {
            OpenHouseUI_.callSuperOpenHouseInBackground(ui);
        } catch (RuntimeException e) {
            Log.e("OpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
