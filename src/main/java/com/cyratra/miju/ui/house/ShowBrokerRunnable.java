/*
 * Runnable that hands a BrokerVo captured when it was built to SendHouseBrokerUI_.onBrokerFound.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

import com.cyratra.miju.api.vo.BrokerVo;

class ShowBrokerRunnable implements Runnable {
    final SendHouseBrokerUI_ owner;
    /**
     * Stored as given, so it reaches the owner unchanged, null included.
     */
    private final BrokerVo broker;

    ShowBrokerRunnable(SendHouseBrokerUI_ _owner, BrokerVo _broker) {
        owner = _owner;
        broker = _broker;
    }

    public void run() {
        // A RuntimeException from the owner is logged under the activity's tag and does not escape
        // run().
        try {
            owner.onBrokerFound(broker);
        } catch (RuntimeException e) {
            Log.e("SendHouseBrokerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
