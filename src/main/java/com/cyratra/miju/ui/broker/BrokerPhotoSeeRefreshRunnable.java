/*
 * Runnable that calls its owner's updatePager and logs, then swallows, any RuntimeException under
 * the BrokerPhotoSeeUI_ tag.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class BrokerPhotoSeeRefreshRunnable implements Runnable {

    final BrokerPhotoSeeUI_ owner;

    BrokerPhotoSeeRefreshRunnable(BrokerPhotoSeeUI_ owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.updatePager();
        } catch (RuntimeException e) {
            Log.e("BrokerPhotoSeeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
