package com.cyratra.miju.message;

import android.util.Log;

/**
 * The polling thread of MessageService. A failed poll (no reply, a server error) is logged and
 * the next one runs at the next interval.
 */
class PollLoop implements Runnable {

    final MessageService owner;

    PollLoop(MessageService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The first poll waits an interval: the core service requests a sync when it starts.
            while (owner.awaitNextPoll()) {
                try {
                    // Only RuntimeException is caught, so an Error ends the thread.
                    owner.poll();
                } catch (RuntimeException e) {
                    Log.w(MessageService.TAG, "Poll failed: " + e.getMessage());
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the thread for good; nothing here starts it again.
            Log.i(MessageService.TAG, "Poll thread interrupted");
        }
    }
}
