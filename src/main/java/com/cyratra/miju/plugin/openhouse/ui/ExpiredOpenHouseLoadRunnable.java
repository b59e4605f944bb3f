/*
 * Runnable that passes its stored boolean result to ExpiredOpenHouseUI_.callSuperOnCloseResult for
 * its screen. Any RuntimeException thrown there is logged under the "ExpiredOpenHouseUI_" tag and
 * not rethrown, so the thread running it carries on.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class ExpiredOpenHouseLoadRunnable
    implements Runnable
{

    final ExpiredOpenHouseUI_ ui;
    private final boolean result;

    ExpiredOpenHouseLoadRunnable(ExpiredOpenHouseUI_ ui, boolean result) {
        this.ui = ui;
        this.result = result;
    }

    public void run() {
        try {
            ExpiredOpenHouseUI_.callSuperOnCloseResult(ui, result);
        } catch (RuntimeException e) {
            Log.e("ExpiredOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
