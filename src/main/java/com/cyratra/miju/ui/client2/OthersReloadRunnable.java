/*
 * Background task created by OthersFragment.reloadThreads that runs the inherited reloadThreads
 * through callSuperReloadThreads. It logs any RuntimeException instead of letting it end the task.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OthersReloadRunnable implements Runnable {
    final OthersFragment _owner;

    OthersReloadRunnable(OthersFragment owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            OthersFragment.callSuperReloadThreads(_owner);
        } catch (RuntimeException e) {
            Log.e("MsgOthersFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
