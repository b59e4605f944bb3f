/*
 * First stage of OwnerFragment.loadThreadGroups. When run, it submits an OwnerNestedRunnable
 * wrapping itself to BackgroundExecutor, so the inherited load runs on another background task;
 * RuntimeExceptions are logged.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

final class OwnerBackgroundRunnable implements Runnable {
    final OwnerFragment _owner;

    OwnerBackgroundRunnable(OwnerFragment owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            BackgroundExecutor.execute(new OwnerNestedRunnable(this));
        } catch (RuntimeException e) {
            Log.e("MsgOwnerFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
