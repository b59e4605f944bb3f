package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

/**
 * Re-runs the editor's superclass view setup; failures are logged and the views are left as they
 * were.
 */
class EditReplyRefreshRunnable implements Runnable {
    final EditReplyQuestionUI_ ui;

    EditReplyRefreshRunnable(EditReplyQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            EditReplyQuestionUI_.superInitViews(this.ui);
        } catch (RuntimeException e) {
            Log.e("EditReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
