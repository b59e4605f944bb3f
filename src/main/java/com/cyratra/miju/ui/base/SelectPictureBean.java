package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Intent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * 选择图片，并保存为图片文件
 */
@EBean
public class SelectPictureBean extends ImagePickerBase {
	@RootContext
	Activity activity;

	private int retryLimit = 1, retryDelay = 1;

	@Override
	@UiThread
	void deliverResult() {
		super.deliverResult();
	}

	@Override
	@Background
	public void waitForFile(int resultCode, Intent data) {
		super.waitForFile(resultCode, data);
	}

	public void pickImage(FileCallback callback) {
		this.callback = callback;
		
		System.gc();

		Intent pickIntent = new Intent();
		pickIntent.setType("image/*");
		pickIntent.setAction(Intent.ACTION_GET_CONTENT);
		pickIntent.addCategory(Intent.CATEGORY_OPENABLE);

		// The result comes back to the activity's onActivityResult with request code 102. The
		// activity field must be set before this call.
		activity.startActivityForResult(pickIntent, 102);
	}

	@Override
	@Background
	public void copyUriToFile(int resultCode, Intent data) {
		super.copyUriToFile(resultCode, data);
	}
}
