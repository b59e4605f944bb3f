/*
 * Second stage of LandlordBackgroundRunnable: it reaches the fragment through that runnable's
 * _owner and calls LandlordMsgFragmentImpl.runReloadThreads on it. Any RuntimeException is logged,
 * not rethrown.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class LandlordReloadRunnable implements Runnable {
    final LandlordBackgroundRunnable _owner;

    LandlordReloadRunnable(LandlordBackgroundRunnable owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            LandlordMsgFragmentImpl.runReloadThreads(_owner._owner);
        } catch (RuntimeException e) {
            Log.e("MsgLandlordFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
