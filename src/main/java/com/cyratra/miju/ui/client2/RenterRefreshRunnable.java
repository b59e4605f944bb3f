/*
 * Background task queued by MsgRenterFragment.syncThreads that runs the base syncThreads with the
 * captured pull-to-refresh flag and logs any RuntimeException instead of letting it escape.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class RenterRefreshRunnable
    implements Runnable
{

    final MsgRenterFragment fragment;
    private final boolean isPullToRefresh;

    RenterRefreshRunnable(MsgRenterFragment fragment1, boolean flag) {
        fragment = fragment1;
        isPullToRefresh = flag;
    }

    @Override
    public void run() {
        try
        {
            MsgRenterFragment.runSuperSyncThreads(fragment, isPullToRefresh);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MsgRenterFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
