/*
 * Runnable that passes a string, captured at construction, to AddBrokerPhotoUI_.callShowToast3 for
 * its owner.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class AddBrokerPhotoTextRunnable implements Runnable {

    final AddBrokerPhotoUI_ owner;
    private final String text;

    AddBrokerPhotoTextRunnable(AddBrokerPhotoUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        // A RuntimeException from the call is logged under the AddBrokerPhotoUI_ tag and not
        // rethrown.
        try {
            AddBrokerPhotoUI_.callShowToast3(owner, text);
        } catch (RuntimeException e) {
            Log.e("AddBrokerPhotoUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
