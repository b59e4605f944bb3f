package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

/**
 * Runs the editor's superclass reply submission in the background; failures are logged and the
 * reply is not sent.
 */
class EditReplyRefreshRunnable implements Runnable {
    final EditReplyQuestionUI_ ui;

    EditReplyRefreshRunnable(EditReplyQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            EditReplyQuestionUI_.superSubmitReply(this.ui);
        } catch (RuntimeException e) {
            Log.e("EditReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
