/*
 * Background task created by OthersFragment.syncThreads that calls the inherited syncThreads with
 * the stored flag via callSuperSyncThreads. It logs any RuntimeException rather than rethrowing
 * it.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OthersRefreshRunnable implements Runnable {
    final OthersFragment _owner;
    /**
     * Holds the isAsc value that was given to syncThreads.
     */
    private final boolean refresh;

    OthersRefreshRunnable(OthersFragment owner, boolean refresh) {
        _owner=owner;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        try {
            OthersFragment.callSuperSyncThreads(_owner, refresh);
        } catch (RuntimeException e) {
            Log.e("MsgOthersFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
