/*
 * Runs the reply screen's superLoadReply through its static bridge when executed. A
 * RuntimeException is logged under that screen's tag and swallowed.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class ReplyRefreshRunnable implements Runnable {
    final ReplyQuestionUI_ ui;

    ReplyRefreshRunnable(ReplyQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            ReplyQuestionUI_.superLoadReply(this.ui);
        } catch (RuntimeException e) {
            Log.e("ReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
