package com.cyratra.miju.util;

import android.util.Log;

/**
 * Logs how long a piece of work took.
 */
public final class PerformanceLogger {

	/**
	 * Logs the milliseconds since startMillis under the tag.
	 */
	public static void logElapsed(String tag, long startMillis) {
		// This uses wall-clock time, so startMillis must come from System.currentTimeMillis.
		Log.d(tag, "elapsed " + (System.currentTimeMillis() - startMillis) + " ms");
	}
}
