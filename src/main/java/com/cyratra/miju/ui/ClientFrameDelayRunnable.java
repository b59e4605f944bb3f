/*
 * Lets updateUnread on a ClientFrame_ be posted as a Runnable, passing along the delay fixed at
 * construction.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class ClientFrameDelayRunnable implements Runnable {
    final ClientFrame_ clientFrame;
    private final long delay;

    ClientFrameDelayRunnable(ClientFrame_ frame, long delay) {
        this.clientFrame = frame;
        this.delay = delay;
    }

    @Override
    public void run() {
        // A RuntimeException from updateUnread is logged under the ClientFrame_ tag and swallowed,
        // so run returns normally.
        try {
            this.clientFrame.updateUnread(this.delay);
        } catch (RuntimeException e) {
            Log.e("ClientFrame_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
