/*
 * Background task that recursively deletes one file or directory through FileUtils off the main
 * thread, returning true once that call returns without throwing.
 */
package com.cyratra.miju.service;

import android.os.AsyncTask;

import com.cyratra.miju.util.FileUtils;

import java.io.File;

class FileDeleteTask extends AsyncTask<Void, Object, Boolean> {
	private final File file;

	final SyncManager owner;

	FileDeleteTask(SyncManager owner, File file) {
		this.owner = owner;
		this.file = file;
	}

	protected Boolean deleteFile(Void... params) {
		FileUtils.deleteRecursively(file);
		return true;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return deleteFile(params);
	}
}
