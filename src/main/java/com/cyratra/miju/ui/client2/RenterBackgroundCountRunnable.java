/*
 * Second background task of MsgRenterFragment.loadThreadGroups; it runs the base loadThreadGroups
 * through the parent's fragment and logs any RuntimeException instead of letting it escape.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class RenterBackgroundCountRunnable
    implements Runnable
{

    final RenterBackgroundRunnable parent;

    RenterBackgroundCountRunnable(RenterBackgroundRunnable renterbackgroundrunnable) {
        parent = renterbackgroundrunnable;
    }

    @Override
    public void run() {
        try
        {
            MsgRenterFragment.runSuperLoadThreadGroups(parent.fragment);
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MsgRenterFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
