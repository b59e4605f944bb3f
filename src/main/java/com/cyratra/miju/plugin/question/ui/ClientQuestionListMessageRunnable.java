package com.cyratra.miju.plugin.question.ui;

import android.util.Log;

/**
 * Hands an error message to the list UI's superclass handler; runtime failures are only logged.
 */
class ClientQuestionListMessageRunnable implements Runnable {
    final ClientQuestionListUI_ ui;
    private final String message;

    ClientQuestionListMessageRunnable(ClientQuestionListUI_ ui, String message) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // Goes through a bridge method because an outer class's super method cannot be called
            // from another class.
            this.ui.superShowError(this.message);
        } catch (RuntimeException e) {
            Log.e("ClientQuestionListUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
