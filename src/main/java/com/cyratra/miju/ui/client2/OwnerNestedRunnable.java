/*
 * Second stage of OwnerFragment.loadThreadGroups. On a BackgroundExecutor task, it calls the
 * inherited loadThreadGroups via callSuperLoadThreadGroups on the outer runnable's fragment and
 * logs RuntimeExceptions.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OwnerNestedRunnable implements Runnable {
    final OwnerBackgroundRunnable _owner;

    OwnerNestedRunnable(OwnerBackgroundRunnable owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            OwnerFragment.callSuperLoadThreadGroups(_owner._owner);
        } catch (RuntimeException e) {
            Log.e("MsgOwnerFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }

    }

}
