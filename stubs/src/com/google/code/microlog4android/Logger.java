// Stands in for microlog4android's Logger (not served by any repository): hands each message on to android.util.Log.
package com.google.code.microlog4android;

import android.util.Log;

/**
 * A named logger whose levels write to the Android log under the logger's name.
 */
public class Logger {

    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void error(String message) {
        Log.e(name, message);
    }

    public void warn(String message) {
        Log.w(name, message);
    }

    public void info(String message) {
        Log.i(name, message);
    }
}
