/*
 * Hand-written helper that waits for a cropped image file and hands it over. waitForFile sends the
 * inherited polling loop to BackgroundExecutor. deliverResult posts the inherited callback call to
 * a Handler. The super-calling methods let the runnables reach the parent bodies that these
 * overrides hide.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import org.androidannotations.api.BackgroundExecutor;

/**
 * 裁剪图片的辅助类
 */
public final class CropPhotoHelper extends ImagePickerBean {
	/**
	 * new Handler() binds to the Looper of the constructing thread, so create must run on the main
	 * thread for callbacks to arrive there.
	 */
	private Handler mainHandler = new Handler();
	private Context context;

	private CropPhotoHelper(Context context) {
		this.context = context;

		initActivity();
	}

	/**
	 * 创建裁剪图片上下文对象
	 */
	public static CropPhotoHelper create(Context context) {
		return new CropPhotoHelper(context);
	}

	/**
	 * 初始化入口Activity
	 */
	private void initActivity() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
		}

		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			this.activity = activity;
		}
	}

	@Override
	public void deliverResult() {
		mainHandler.post(new CropPhotoDeliverRunnable(this));
	}

	@Override
	public void waitForFile(int resultCode, Intent data) {
		BackgroundExecutor.execute(new CropPhotoWaitRunnable(this, resultCode,
				data));
	}

	public void checkActivity() {
		if (!(context instanceof Activity)) {
		}
	}

	// 供Runnable调用父类实现
	void superDeliverResult() {
		super.deliverResult();
	}

	void superWaitForFile(int resultCode, Intent data) {
		super.waitForFile(resultCode, data);
	}
}
