/*
 * Task posted to uiHandler by AllClientsFragment.showBadge; it applies the base badge update for
 * the stored count and logs any RuntimeException instead of letting it escape run.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class AllClientsListUpdateRunnable
    implements Runnable
{

    final AllClientsFragment fragment;
    private final int count;

    AllClientsListUpdateRunnable(AllClientsFragment allclientsfragment, int i) {
        fragment = allclientsfragment;
        count = i;
    }

    @Override
    public void run() {
        try
        {
            AllClientsFragment.runSuperShowBadge(fragment, count);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MyClientAllFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
