/*
 * Background task created by OwnerFragment.reloadThreads that runs the inherited reloadThreads via
 * callSuperReloadThreads. It logs any RuntimeException instead of letting it end the task.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OwnerReloadRunnable implements Runnable {
    final OwnerFragment _owner;

    OwnerReloadRunnable(OwnerFragment owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            OwnerFragment.callSuperReloadThreads(_owner);
        } catch (RuntimeException e) {
            Log.e("MsgOwnerFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
