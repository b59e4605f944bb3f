/*
 * Passes a stored boolean to the editor's static superOnReplySent bridge when run. Any
 * RuntimeException is logged and swallowed, so a failure in that step does not escape the
 * runnable.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class EditReplyBooleanRunnable implements Runnable {
    private final boolean value;
    final EditReplyQuestionUI_ ui;

    EditReplyBooleanRunnable(EditReplyQuestionUI_ ui, boolean value) {
        this.ui = ui;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            EditReplyQuestionUI_.superOnReplySent(this.ui, this.value);
        } catch (RuntimeException e) {
            Log.e("EditReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
