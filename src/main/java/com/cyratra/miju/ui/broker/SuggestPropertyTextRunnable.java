package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Runnable that passes a fixed text to the superclass queryProperties; RuntimeExceptions are
 * logged and swallowed.
 */
class SuggestPropertyTextRunnable implements Runnable {

    final SuggestPropertyUI_ owner;
    private final String text;

    SuggestPropertyTextRunnable(SuggestPropertyUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        try {
            SuggestPropertyUI_.callSuperQueryProperties(owner, text);
        } catch (RuntimeException e) {
            Log.e("SuggestPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
