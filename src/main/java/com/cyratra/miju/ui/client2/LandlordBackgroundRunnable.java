/*
 * Runnable bound to a LandlordMsgFragmentImpl. When run, it queues a LandlordReloadRunnable on the
 * AndroidAnnotations BackgroundExecutor and logs any RuntimeException thrown while submitting it
 * instead of rethrowing.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

final class LandlordBackgroundRunnable implements Runnable {
    final LandlordMsgFragmentImpl _owner;

    LandlordBackgroundRunnable(LandlordMsgFragmentImpl owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            // This run only submits the task; the reload itself executes later on a separate
            // background task.
            BackgroundExecutor.execute(new LandlordReloadRunnable(this));
        } catch (RuntimeException e) {
            Log.e("MsgLandlordFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
