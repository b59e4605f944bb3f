/*
 * Carries loaded question data to the list activity's superShowQuestions when run. A
 * RuntimeException from it is logged under the activity's tag and swallowed, so it never
 * propagates out of the runnable.
 */
package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

import com.cyratra.miju.api.result.ClientQuestionData;

class ClientQuestionListDataRunnable implements Runnable {
    private final ClientQuestionData data;
    final ClientQuestionListUI_ ui;

    ClientQuestionListDataRunnable(ClientQuestionListUI_ ui, ClientQuestionData data) {
        this.ui = ui;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            this.ui.superShowQuestions(this.data);
        } catch (RuntimeException e) {
            Log.e("ClientQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
