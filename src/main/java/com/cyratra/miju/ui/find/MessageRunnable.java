package com.cyratra.miju.ui.find;

/**
 * Carries the typed text to the background executor, where the base searchProperties runs the
 * search.
 */
class MessageRunnable implements Runnable {

    final PropertySelectUI_ ui;
    private final String message;

    MessageRunnable(PropertySelectUI_ ui, String message) {
        this.ui = ui;
        this.message = message;
    }

    @Override
    public void run() {
        // Runtime exceptions are logged and swallowed here, so a failed search leaves the screen
        // as it was.
        try {
            PropertySelectUI_.callSuperSearchProperties(ui, message);
        } catch (java.lang.RuntimeException e_) {
            android.util.Log.e("PropertySelectUI_", "A runtime exception was thrown while executing code in a runnable", e_);
        }
    }

}
