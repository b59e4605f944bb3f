package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * 拍照，照片保存为图片文件。The camera writes into a new cache file; once the activity result
 * (request code 100) is handed back, the file is waited for and passed to the callback on the UI
 * thread. Callers name the steps in several ways, all offered here.
 */
@EBean
public class CameraHelper extends ImagePickerBase {
	@RootContext
	Activity activity;

	/**
	 * Starts the camera for request code 100, which the host activity must pass back to
	 * onActivityResult. Fails with a NullPointerException when activity is null.
	 */
	public void takePhoto(FileCallback callback) {
		// Only one capture is tracked at a time. Calling again before the result arrives replaces
		// the earlier callback and file.
		this.callback = callback;
		// Each shot gets a new file with the .imgcache suffix.
		imageFile = CommonUtils.getOutputMediaFile(1, ".imgcache");

		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the image to this file, so the result intent need
		// not carry the image.
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		activity.startActivityForResult(captureIntent, 100);
	}

	/**
	 * Same as takePhoto.
	 */
	public void takePicture(FileCallback callback) {
		takePhoto(callback);
	}

	public void capturePhoto(FileCallback callback) {
		takePhoto(callback);
	}

	public void pickFromCamera(FileCallback callback) {
		takePhoto(callback);
	}

	/**
	 * Runs on a background thread because waiting for the file sleeps for up to 15 seconds.
	 */
	@Background
	public void onActivityResult(int resultCode, Intent data) {
		waitForFile(resultCode, data);
	}

	public void handleResult(int resultCode, Intent data) {
		// Same as onActivityResult.
		onActivityResult(resultCode, data);
	}

	/**
	 * The ready file goes to the UI thread before the callback sees it.
	 */
	@Override
	void deliverResult() {
		onCaptureReady();
	}

	@UiThread
	public void onCaptureReady() {
		// Calls the base delivery, not this class's override, so it does not loop back to
		// onCaptureReady.
		super.deliverResult();
	}
}
