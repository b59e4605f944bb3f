/*
 * Background task queued by MsgRenterFragment.reloadThreads that runs the base reloadThreads and
 * logs any RuntimeException instead of letting it escape.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class RenterLoadRunnable
    implements Runnable
{

    final MsgRenterFragment fragment;

    RenterLoadRunnable(MsgRenterFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void run() {
        try
        {
            MsgRenterFragment.runSuperReloadThreads(fragment);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MsgRenterFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
