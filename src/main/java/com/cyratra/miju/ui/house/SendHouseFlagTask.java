package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that hands a boolean result to the base onSendFinished of the owner.
 */
class SendHouseFlagTask implements Runnable {

    final SendHouseToCustomerUI_ owner;
    private final boolean flag;

    SendHouseFlagTask(SendHouseToCustomerUI_ owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            owner.superOnSendFinished(flag);
        } catch (RuntimeException e) {
            Log.e("SendHouseToCustomerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
