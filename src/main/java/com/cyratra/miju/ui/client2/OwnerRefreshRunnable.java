/*
 * Background task created by OwnerFragment.syncThreads that calls the inherited syncThreads with
 * the stored flag through callSuperSyncThreads. It logs any RuntimeException rather than
 * rethrowing it.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OwnerRefreshRunnable implements Runnable {
    final OwnerFragment _owner;
    /**
     * Holds the isAsc value that was given to syncThreads.
     */
    private final boolean refresh;

    OwnerRefreshRunnable(OwnerFragment owner, boolean refresh) {
        _owner=owner;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        try {
            OwnerFragment.callSuperSyncThreads(_owner, refresh);
        } catch (RuntimeException e) {
            Log.e("MsgOwnerFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
