/*
 * Runnable that hands a stored list to the screen's superShowThreads and logs any RuntimeException
 * under the InOpenHouseUI_ tag instead of letting it escape run.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

import java.util.List;

class ListLoadRunnable implements Runnable {
    private final List list;
    final InOpenHouseUI_ ui;

    ListLoadRunnable(InOpenHouseUI_ inopenhouseui_, List list1) {
        ui = inopenhouseui_;
        list = list1;
    }

    @Override
    public void run() {
        try {
            ui.superShowThreads(list);
        }
        catch(RuntimeException runtimeexception) {
            Log.e("InOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
