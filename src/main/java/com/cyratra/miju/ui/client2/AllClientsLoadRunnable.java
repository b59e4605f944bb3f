/*
 * Task queued on BackgroundExecutor by AllClientsFragment.loadBadgeCount; it runs the base count
 * query, which then reports through showBadge, and logs a RuntimeException rather than throwing
 * it.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class AllClientsLoadRunnable
    implements Runnable
{

    final AllClientsFragment fragment;

    AllClientsLoadRunnable(AllClientsFragment allclientsfragment) {
        fragment = allclientsfragment;
    }

    @Override
    public void run() {
        try
        {
            AllClientsFragment.runSuperLoadBadgeCount(fragment);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MyClientAllFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
