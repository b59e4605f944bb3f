/*
 * Runs the list activity's superLoadQuestions when executed. A RuntimeException from the load is
 * logged under the activity's tag and swallowed instead of escaping the runnable.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

class ClientQuestionListRefreshRunnable implements Runnable {
    final ClientQuestionListUI_ ui;

    ClientQuestionListRefreshRunnable(ClientQuestionListUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            this.ui.superLoadQuestions();
        } catch (RuntimeException e) {
            Log.e("ClientQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
