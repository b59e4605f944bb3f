/*
 * First task of MsgRenterFragment.loadThreadGroups; it only queues a RenterBackgroundCountRunnable
 * on BackgroundExecutor and logs a RuntimeException raised while queuing.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

class RenterBackgroundRunnable
    implements Runnable
{

    final MsgRenterFragment fragment;

    RenterBackgroundRunnable(MsgRenterFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void run() {
        try
        {
            // The count runnable reads this object's fragment field.
            BackgroundExecutor.execute(new RenterBackgroundCountRunnable(this));
        }
        catch(RuntimeException runtimeexception)
        {
            Log.e("MsgRenterFragment_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
