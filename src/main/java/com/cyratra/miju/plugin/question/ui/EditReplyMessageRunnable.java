/*
 * Passes an error message to the editor's static superShowError bridge when run. Any
 * RuntimeException is logged under the editor's tag and swallowed rather than thrown out of the
 * runnable.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class EditReplyMessageRunnable implements Runnable {
    private final String message;
    final EditReplyQuestionUI_ ui;

    EditReplyMessageRunnable(EditReplyQuestionUI_ ui, String message) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            EditReplyQuestionUI_.superShowError(this.ui, this.message);
        } catch (RuntimeException e) {
            Log.e("EditReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
