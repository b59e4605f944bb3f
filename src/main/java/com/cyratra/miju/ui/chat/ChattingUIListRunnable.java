/*
 * Defers ChattingUI_.callSuperShowMessages with the message list and position captured at
 * construction, so the call can be posted as a Runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

import com.cyratra.miju.domain.Message;

import java.util.List;

class ChattingUIListRunnable implements Runnable {
    ChattingUIListRunnable(ChattingUI_ chattingUi, List<Message> messages, int pos) {
        chattingUi_ = chattingUi;
        this.messages = messages;
        this.pos = pos;
    }

    /**
     * The list reference is kept as given, so changes made to it before run executes reach the
     * call.
     */
    private final List<Message> messages;
    private final int pos;
    final ChattingUI_ chattingUi_;

    @Override
    public void run() {
        try {
            ChattingUI_.callSuperShowMessages(chattingUi_, messages, pos);
        }
        catch (RuntimeException e) {
            Log.e("ChattingUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
