/*
 * Adjusts the task count held on the manager's ping listener, locking on that listener so that
 * concurrent increments and decrements are not lost.
 */
package com.cyratra.miju.app;

import android.util.Log;

/**
 * Network Task Counter
 */
class TaskCounter {
    final NetworkStateManager owner;
    final NetworkStateManager manager;
    public int count;

    public TaskCounter(NetworkStateManager owner, NetworkStateManager manager) {
        this.owner = owner;
        this.manager = manager;
        count = 0;
    }

    public void incrementCount() {
        synchronized (manager.getPingListener()) {
            manager.getPingListener().count++;
            Log.d(NetworkStateManager.TAG, "Incremented task count to " + count);
        }
    }

    /**
     * There is no lower bound, so more decrements than increments drive the count below zero.
     */
    public void decrementCount() {
        synchronized (manager.getPingListener()) {
            manager.getPingListener().count--;
            Log.d(NetworkStateManager.TAG, "Decremented task count to " + count);
        }
    }
}
