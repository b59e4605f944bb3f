/*
 * Passes an error message to the history activity's static superShowError bridge when run. Any
 * RuntimeException is logged and swallowed, so it does not escape the runnable.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class HistoryMessageRunnable implements Runnable {
    private final String message;
    final HistoryQuestionListUI_ ui;

    HistoryMessageRunnable(HistoryQuestionListUI_ ui, String message) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            HistoryQuestionListUI_.superShowError(this.ui, this.message);
        } catch (RuntimeException e) {
            Log.e("HistoryQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
