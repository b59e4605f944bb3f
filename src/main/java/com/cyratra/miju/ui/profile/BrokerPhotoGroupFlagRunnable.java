/*
 * Runnable that carries one boolean into BrokerPhotoGroupUI_.accessOnDeleteFinished when run. Any
 * RuntimeException thrown there is caught and logged, so it never leaves run.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerPhotoGroupFlagRunnable
    implements Runnable
{

    final BrokerPhotoGroupUI_ activity_;
    private final boolean flag;

    BrokerPhotoGroupFlagRunnable(BrokerPhotoGroupUI_ activity, boolean flag) {
        this.activity_ = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            BrokerPhotoGroupUI_.accessOnDeleteFinished(activity_, flag);
        } catch (RuntimeException e) {
            Log.e("BrokerPhotoGroupUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
