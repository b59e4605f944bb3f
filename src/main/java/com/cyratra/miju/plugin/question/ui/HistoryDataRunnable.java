/*
 * Hands loaded question data to the history activity's static superShowQuestions bridge when run.
 * A RuntimeException from it is logged under the history tag and swallowed rather than propagated.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

import com.cyratra.miju.api.result.ClientQuestionData;

class HistoryDataRunnable implements Runnable {
    private final ClientQuestionData data;
    final HistoryQuestionListUI_ ui;

    HistoryDataRunnable(HistoryQuestionListUI_ ui, ClientQuestionData data) {
        this.ui = ui;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            HistoryQuestionListUI_.superShowQuestions(this.ui, this.data);
        } catch (RuntimeException e) {
            Log.e("HistoryQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
