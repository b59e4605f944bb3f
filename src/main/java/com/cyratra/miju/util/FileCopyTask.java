/*
 * Runs FileUtils.copyFile off the main thread as an Android AsyncTask; the map parameters are
 * ignored and the result is always true, whatever the copy returned.
 */
package com.cyratra.miju.util;

import android.os.AsyncTask;

import org.springframework.util.MultiValueMap;

public class FileCopyTask extends AsyncTask<MultiValueMap<String, Object>, Integer, Boolean> {
	String source;
	String target;

	public FileCopyTask(String source, String target) {
		this.source = source;
		this.target = target;
	}

	protected Boolean doInBackground(MultiValueMap<String, Object>... map) {
		FileUtils.copyFile(source, target);
		return true;
	}
}
