/*
 * Runnable that calls LandlordMsgFragmentImpl.runLoadThreadGroups for its fragment on whatever
 * thread runs it. It logs any RuntimeException under MsgLandlordFragment_ instead of letting it
 * escape.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

final class LandlordLoadRunnable implements Runnable {
    final LandlordMsgFragmentImpl _owner;

    LandlordLoadRunnable(LandlordMsgFragmentImpl owner) {
        _owner=owner;
    }

    @Override
    public void run() {
        try {
            LandlordMsgFragmentImpl.runLoadThreadGroups(_owner);
        } catch (RuntimeException e) {
            Log.e("MsgLandlordFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
