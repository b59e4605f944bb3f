/*
 * First stage of OthersFragment.loadThreadGroups. When run, it submits an OthersNestedRunnable
 * wrapping itself to BackgroundExecutor, so the inherited load runs on another background task;
 * RuntimeExceptions are logged.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

final class OthersBackgroundRunnable implements Runnable {
    final OthersFragment _owner;

    OthersBackgroundRunnable(OthersFragment owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            BackgroundExecutor.execute(new OthersNestedRunnable(this));
        } catch (RuntimeException e) {
            Log.e("MsgOthersFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
