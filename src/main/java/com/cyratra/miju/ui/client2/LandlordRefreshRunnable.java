/*
 * Runnable holding a fragment and a boolean flag that forwards both to
 * LandlordMsgFragmentImpl.runSyncThreads when run. It logs any RuntimeException instead of
 * rethrowing it.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class LandlordRefreshRunnable implements Runnable {
    final LandlordMsgFragmentImpl _owner;
    /**
     * Passed unchanged as the second argument of runSyncThreads.
     */
    private final boolean refresh;

    LandlordRefreshRunnable(LandlordMsgFragmentImpl owner, boolean refresh) {
        _owner=owner;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        try {
            LandlordMsgFragmentImpl.runSyncThreads(_owner, refresh);
        } catch (RuntimeException e) {
            Log.e("MsgLandlordFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
