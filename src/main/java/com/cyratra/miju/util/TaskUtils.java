package com.cyratra.miju.util;

import android.os.AsyncTask;

/**
 * AsyncTask state checks.
 */
public final class TaskUtils {

	/**
	 * True when a new task may be started in place of this one: it is null or not running.
	 */
	public static boolean isIdle(AsyncTask task) {
		// A PENDING task that was never executed counts as idle, as does a FINISHED one.
		return task == null || task.getStatus() != AsyncTask.Status.RUNNING;
	}
}
