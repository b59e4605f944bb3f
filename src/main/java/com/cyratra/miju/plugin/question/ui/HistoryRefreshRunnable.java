/*
 * Runs the history activity's superLoadQuestions through its static bridge when executed. A
 * RuntimeException is logged under the history tag and swallowed.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class HistoryRefreshRunnable implements Runnable {
    final HistoryQuestionListUI_ ui;

    HistoryRefreshRunnable(HistoryQuestionListUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            HistoryQuestionListUI_.superLoadQuestions(this.ui);
        } catch (RuntimeException e) {
            Log.e("HistoryQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
