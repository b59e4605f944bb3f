/*
 * Runnable that holds one PhotoTextGroup and, when run, passes it with the activity to
 * BrokerPhotoGroupUI_.accessDeletePhoto. A RuntimeException thrown there is logged under the
 * BrokerPhotoGroupUI_ tag instead of escaping run.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.domain.PhotoTextGroup;

class BrokerPhotoGroupItemRunnable
    implements Runnable
{

    final BrokerPhotoGroupUI_ activity_;
    private final PhotoTextGroup group;

    BrokerPhotoGroupItemRunnable(BrokerPhotoGroupUI_ activity, PhotoTextGroup group) {
        this.activity_ = activity;
        this.group = group;
    }

    @Override
    public void run() {
        try {
            BrokerPhotoGroupUI_.accessDeletePhoto(activity_, group);
        } catch (RuntimeException e) {
            Log.e("BrokerPhotoGroupUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
