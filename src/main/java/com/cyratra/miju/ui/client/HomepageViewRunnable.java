/*
 * When run, passes the stored enabled and flagged values and the target view to
 * MyClientHomepageUI_.callSuperApplyStarResult, in constructor order. A RuntimeException thrown by
 * that call is caught and logged under the MyClientHomepageUI_ tag.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;
import android.view.View;

class HomepageViewRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final boolean enabled;
    private final boolean flagged;
    private final View target;

    HomepageViewRunnable(MyClientHomepageUI_ owner, boolean enabled, boolean flagged, View target) {
        this.owner = owner;
        this.enabled = enabled;
        this.flagged = flagged;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperApplyStarResult(this.owner, this.enabled, this.flagged, this.target);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}
