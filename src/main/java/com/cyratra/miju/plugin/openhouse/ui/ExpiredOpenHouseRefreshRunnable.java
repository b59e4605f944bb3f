/*
 * Runnable that calls ExpiredOpenHouseUI_.callSuperCloseHouseInBackground for its screen. It logs
 * any RuntimeException instead of letting it escape to the thread that runs it.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class ExpiredOpenHouseRefreshRunnable
    implements Runnable
{

    final ExpiredOpenHouseUI_ ui;

    ExpiredOpenHouseRefreshRunnable(ExpiredOpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void run() {
        try {
            ExpiredOpenHouseUI_.callSuperCloseHouseInBackground(ui);
        } catch (RuntimeException e) {
            Log.e("ExpiredOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
