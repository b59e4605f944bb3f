/*
 * Runs the base showProperties with a stored property result when the runnable executes. It logs
 * and swallows runtime exceptions, so a failure there goes no further.
 */
package com.cyratra.miju.ui.find;

class PropertyResultRunnable implements Runnable {

    final PropertySelectUI_ ui;
    private final com.cyratra.miju.api.result.PropertyResult result;

    PropertyResultRunnable(PropertySelectUI_ ui, com.cyratra.miju.api.result.PropertyResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            PropertySelectUI_.callSuperShowProperties(ui, result);
        } catch (java.lang.RuntimeException e_) {
            android.util.Log.e("PropertySelectUI_", "A runtime exception was thrown while executing code in a runnable", e_);
        }
    }

}
