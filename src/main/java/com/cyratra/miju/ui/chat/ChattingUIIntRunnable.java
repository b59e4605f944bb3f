/*
 * Defers ChattingUI_.callSuperScrollToPosition with the position captured at construction, so the
 * call can be posted as a Runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class ChattingUIIntRunnable implements Runnable {
    ChattingUIIntRunnable(ChattingUI_ chattingUi, int pos) {
        chattingUi_ = chattingUi;
        this.pos = pos;
    }

    private final int pos;
    final ChattingUI_ chattingUi_;

    @Override
    public void run() {
        try {
            ChattingUI_.callSuperScrollToPosition(chattingUi_, pos);
        }
        catch (RuntimeException e) {
            Log.e("ChattingUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
