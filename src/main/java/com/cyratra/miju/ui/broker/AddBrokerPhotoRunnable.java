package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Runnable that runs the superclass saveGroup; RuntimeExceptions are logged and swallowed.
 */
class AddBrokerPhotoRunnable implements Runnable {

    final AddBrokerPhotoUI_ owner;

    AddBrokerPhotoRunnable(AddBrokerPhotoUI_ owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            AddBrokerPhotoUI_.callSaveGroup(owner);
        } catch (RuntimeException e) {
            Log.e("AddBrokerPhotoUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
