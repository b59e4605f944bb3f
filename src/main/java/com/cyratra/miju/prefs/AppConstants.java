/*
 * Holds process-wide tuning values as public statics, all mutable except the null string.
 */
package com.cyratra.miju.prefs;

public class AppConstants {
    public static final String nullString=null;
    public static int maxItems=1000;
    public static int retryCount=2;
    public static int defaultMode=1;
    public static long timeoutMillis=30000L;
}
