/*
 * AsyncTask started from MBApplication.onCreate that runs a startup check off the main thread. It
 * yields Boolean true, or false after logging when the check throws an exception.
 */
package com.cyratra.miju.app;

import android.os.AsyncTask;

import com.cyratra.miju.http.AppLogger;

/**
 * Declared with the raw AsyncTask type, so doInBackground receives Object... and must cast.
 */
class StartupCheckTask extends AsyncTask {

	final MBApplication application;

	StartupCheckTask(MBApplication app) {
		super();
		this.application = app;
	}

	protected Boolean checkStartup(Void... arg0) {
		boolean success = true;
		try {

		} catch (Exception e) {
			AppLogger.logError(MBApplication.TAG, e.getMessage());
			success = false;
		}
		return success;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because onCreate passes new Void[0], which arrives as the array itself;
		// calling execute() with no arguments would pass an Object[] and throw ClassCastException
		// here.
		return this.checkStartup((Void[]) params);
	}

}
