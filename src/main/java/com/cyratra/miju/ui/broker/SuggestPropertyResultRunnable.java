/*
 * Runnable that hands a PropertyResult, captured at construction, to
 * SuggestPropertyUI_.callSuperShowResult for its owner.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.api.result.PropertyResult;

class SuggestPropertyResultRunnable implements Runnable {

    final SuggestPropertyUI_ owner;
    private final PropertyResult result;

    SuggestPropertyResultRunnable(SuggestPropertyUI_ owner, PropertyResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        try {
            // Any RuntimeException from that call is logged under the SuggestPropertyUI_ tag and
            // swallowed, so it does not reach the thread running this.
            SuggestPropertyUI_.callSuperShowResult(owner, result);
        } catch (RuntimeException e) {
            Log.e("SuggestPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
