/*
 * Defers ChattingUI_.callSuperLoadMoreMessages with the showProgress flag captured at
 * construction, so the call can be posted as a Runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class ChattingUIBooleanRunnable implements Runnable {
    ChattingUIBooleanRunnable(ChattingUI_ chattingUi, boolean showProgress) {
        chattingUi_ = chattingUi;
        this.showProgress = showProgress;
    }

    private final boolean showProgress;
    final ChattingUI_ chattingUi_;

    @Override
    public void run() {
        try {
            ChattingUI_.callSuperLoadMoreMessages(chattingUi_, showProgress);
        }
        catch (RuntimeException e) {
            Log.e("ChattingUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
