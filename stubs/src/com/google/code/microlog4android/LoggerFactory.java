// Stands in for microlog4android's LoggerFactory (not served by any repository): makes Loggers over android.util.Log.
package com.google.code.microlog4android;

/**
 * Hands out a Logger named after the class it logs for.
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }
}
