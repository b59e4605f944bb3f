/*
 * Holds one ClientResult and, when run, passes it to showResult on the property search screen.
 * RuntimeExceptions from that call are logged under the FindClientByPropertyUI_ tag instead of
 * escaping run.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import com.cyratra.miju.api.result.ClientResult;

class PropertyResultRunnable2
        implements Runnable {
    final FindClientByPropertyUI_ activity;

    PropertyResultRunnable2(FindClientByPropertyUI_ activity, ClientResult result) {
        this.activity = activity;
        this.result = result;
    }

    private final ClientResult result;

    @Override
    public void run() {
        try {
            activity.showResult(result);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
