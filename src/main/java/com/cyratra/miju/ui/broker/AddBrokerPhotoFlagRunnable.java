/*
 * Runnable that hands a boolean, captured at construction, to AddBrokerPhotoUI_.callOnSaveFinished
 * for its owner.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class AddBrokerPhotoFlagRunnable implements Runnable {

    final AddBrokerPhotoUI_ owner;
    private final boolean flag;

    AddBrokerPhotoFlagRunnable(AddBrokerPhotoUI_ owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public void run() {
        try {
            // A RuntimeException is logged and swallowed here, so it does not reach the thread or
            // handler running this.
            AddBrokerPhotoUI_.callOnSaveFinished(owner, flag);
        } catch (RuntimeException e) {
            Log.e("AddBrokerPhotoUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
