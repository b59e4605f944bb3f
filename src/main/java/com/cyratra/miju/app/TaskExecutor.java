/*
 * Submits runnables to the NetworkStateManager's executor and hands back the Future.
 */
package com.cyratra.miju.app;

import java.util.concurrent.Future;

public class TaskExecutor {
    final NetworkStateManager owner;
    final NetworkStateManager manager;

    public TaskExecutor(NetworkStateManager owner, NetworkStateManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    /**
     * Returns null without submitting when the task is null or the executor is shut down or
     * terminated, so callers must check the result.
     */
    public Future submit2(Runnable task) {
        if (manager.getExecutor().isTerminated() || manager.getExecutor().isShutdown() || task == null)
            return null;

        return manager.getExecutor().submit(task);
    }
}
