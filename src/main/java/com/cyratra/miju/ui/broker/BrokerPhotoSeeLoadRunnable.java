/*
 * Runnable that calls its owner's loadPhotosInBackground and logs, then swallows, any
 * RuntimeException under the BrokerPhotoSeeUI_ tag.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class BrokerPhotoSeeLoadRunnable implements Runnable {

    final BrokerPhotoSeeUI_ owner;

    BrokerPhotoSeeLoadRunnable(BrokerPhotoSeeUI_ owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.loadPhotosInBackground();
        } catch (RuntimeException e) {
            Log.e("BrokerPhotoSeeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
