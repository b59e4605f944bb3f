/*
 * Handler-posted task from OwnerFragment.showThreads that calls the inherited showThreads with the
 * captured list and count. It logs any RuntimeException rather than rethrowing it.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

import com.cyratra.miju.api.vo.ThreadGroupVo;

import java.util.List;

final class OwnerUpdateRunnable implements Runnable {
    final OwnerFragment _owner;
    /**
     * Kept by reference, so edits made to the list before the post runs are seen by showThreads.
     */
    private final List<ThreadGroupVo> threads;
    /**
     * Carries the sum argument of showThreads and is handed back unchanged as that argument.
     */
    private final int position;

    OwnerUpdateRunnable(OwnerFragment owner, List<ThreadGroupVo> threads, int position) {
        _owner=owner;
        this.threads = threads;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            OwnerFragment.callSuperShowThreads(_owner, threads, position);
        } catch (RuntimeException e) {
            Log.e("MsgOwnerFragment_",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
