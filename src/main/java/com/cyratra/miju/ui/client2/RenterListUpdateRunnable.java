/*
 * Task posted to uiHandler by MsgRenterFragment.showThreads; it hands the captured thread groups
 * and synced count to the base showThreads and logs any RuntimeException instead of letting it
 * escape.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import java.util.List;

class RenterListUpdateRunnable
    implements Runnable
{

    final MsgRenterFragment fragment;
    private final List groups;
    private final int syncedCount;

    RenterListUpdateRunnable(MsgRenterFragment fragment1, List list, int i) {
        fragment = fragment1;
        groups = list;
        syncedCount = i;
    }

    @Override
    public void run() {
        try
        {
            MsgRenterFragment.runSuperShowThreads(fragment, groups, syncedCount);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MsgRenterFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
