/*
 * Passes loaded broker reply data to the reply screen's static superShowReply bridge when run. A
 * RuntimeException is logged under that screen's tag and swallowed.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

import com.cyratra.miju.api.result.BrokerReplyData;

class ReplyDataRunnable implements Runnable {
    private final BrokerReplyData data;
    final ReplyQuestionUI_ ui;

    ReplyDataRunnable(ReplyQuestionUI_ ui, BrokerReplyData data) {
        this.ui = ui;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            ReplyQuestionUI_.superShowReply(this.ui, this.data);
        } catch (RuntimeException e) {
            Log.e("ReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
