package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that calls the owner's finishSharing, the body of the base clear.
 */
class AcceptShareTask implements Runnable {

    final AcceptShareHouseUI_ owner;

    AcceptShareTask(AcceptShareHouseUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.finishSharing();
        } catch (RuntimeException e) {
            Log.e("AcceptShareHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
