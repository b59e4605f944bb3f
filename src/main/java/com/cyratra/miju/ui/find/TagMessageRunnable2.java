/*
 * Runnable that shows one error message on the tag search screen through the static
 * callSuperShowError helper. A RuntimeException from the display is logged under
 * FindClientByTagUI_ and swallowed.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class TagMessageRunnable2
        implements Runnable {
    final FindClientByTagUI_ activity;

    TagMessageRunnable2(FindClientByTagUI_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    private final String message;

    @Override
    public void run() {
        try {
            FindClientByTagUI_.callSuperShowError(activity, message);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByTagUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
