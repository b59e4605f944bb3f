/*
 * Second stage of OthersFragment.loadThreadGroups. Running on a BackgroundExecutor task, it calls
 * the inherited loadThreadGroups via callSuperLoadThreadGroups on the outer runnable's fragment
 * and logs any RuntimeException.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class OthersNestedRunnable implements Runnable {
    final OthersBackgroundRunnable _owner;

    OthersNestedRunnable(OthersBackgroundRunnable owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            OthersFragment.callSuperLoadThreadGroups(_owner._owner);
        } catch (RuntimeException e) {
            Log.e("MsgOthersFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
