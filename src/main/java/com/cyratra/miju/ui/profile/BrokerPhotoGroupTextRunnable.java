/*
 * Runnable that holds a message string and, when run, hands it to
 * BrokerPhotoGroupUI_.accessShowError. Any RuntimeException is caught and logged, so it does not
 * leave run.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerPhotoGroupTextRunnable
    implements Runnable
{

    final BrokerPhotoGroupUI_ activity_;
    private final String text;

    BrokerPhotoGroupTextRunnable(BrokerPhotoGroupUI_ activity, String text) {
        this.activity_ = activity;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            BrokerPhotoGroupUI_.accessShowError(activity_, text);
        } catch (RuntimeException e) {
            Log.e("BrokerPhotoGroupUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
