/*
 * Passes a stored long id and boolean flag to the editor's static superDoSendReply bridge when
 * run. A RuntimeException is logged under the editor's tag and swallowed instead of escaping.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class EditReplyTimestampRunnable implements Runnable {
    private final boolean flag;
    private final long id;
    final EditReplyQuestionUI_ ui;

    EditReplyTimestampRunnable(EditReplyQuestionUI_ ui, long id, boolean flag) {
        this.ui = ui;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditReplyQuestionUI_.superDoSendReply(this.ui, this.id, this.flag);
        } catch (RuntimeException e) {
            Log.e("EditReplyQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
