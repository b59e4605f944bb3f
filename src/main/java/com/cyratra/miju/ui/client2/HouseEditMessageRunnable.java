/*
 * Defers showing an error message on the owning fragment. run passes the stored owner and message
 * to the static callSuperShowError, and any RuntimeException it throws is logged under a fixed tag
 * instead of propagating.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class HouseEditMessageRunnable implements Runnable {
    final HouseEditFragment2 owner;

    private final String message;

    HouseEditMessageRunnable(final HouseEditFragment2 owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // Runs the superclass implementation, not the overriding one that posted this runnable.
            HouseEditFragment2.callSuperShowError(owner, message);
        } catch (final RuntimeException e) {
            Log.e("HouseEditFragment1_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
