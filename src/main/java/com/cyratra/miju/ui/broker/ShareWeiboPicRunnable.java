/*
 * Runnable that hands a WeiBoPicResult, captured at construction, to
 * ShareWeiboUI_.callSuperShowPicResult for its owner.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.api.result.WeiBoPicResult;

class ShareWeiboPicRunnable implements Runnable {

    final ShareWeiboUI_ owner;
    private final WeiBoPicResult result;

    ShareWeiboPicRunnable(ShareWeiboUI_ owner, WeiBoPicResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        // A RuntimeException from the call is logged under the ShareWeiboUI_ tag and not rethrown.
        try {
            ShareWeiboUI_.callSuperShowPicResult(owner, result);
        } catch (RuntimeException e) {
            Log.e("ShareWeiboUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
