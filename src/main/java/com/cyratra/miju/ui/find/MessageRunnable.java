package com.cyratra.miju.ui.find;

/**
 * Carries a message to the handler so the base display code shows it on the posting thread.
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
        // Runtime exceptions are logged and swallowed here, so a failed message leaves the screen
        // as it was.
        try {
            PropertySelectUI_.callSuperShowMessage(ui, message);
        } catch (java.lang.RuntimeException e_) {
            android.util.Log.e("PropertySelectUI_", "A runtime exception was thrown while executing code in a runnable", e_);
        }
    }

}
