/*
 * Annotation-processed bean that marks delivery to run on the UI thread and waiting to run in the
 * background. Its bodies only call the base versions, and CropPhotoHelper subclasses it to do that
 * dispatch itself.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Intent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * 等待图片文件就绪，在UI线程回调
 */
@EBean
public class ImagePickerBean extends ImagePickerBase {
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
}
