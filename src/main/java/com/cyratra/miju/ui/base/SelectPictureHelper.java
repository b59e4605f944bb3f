/*
 * Hand-written helper for picking an image. When the Context given to create is an Activity, it
 * becomes the activity pickImage launches from. copyUriToFile and waitForFile run on
 * BackgroundExecutor. The inherited copy's own deliverResult call dispatches back to the override
 * here, which posts to the Handler, so the callback runs on the thread that built the helper.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import org.androidannotations.api.BackgroundExecutor;

/**
 * 选择图片，用户自己通过ACTION_GET_CONTENT挑选
 */
public final class SelectPictureHelper extends SelectPictureBean {
	private Handler mainHandler = new Handler();
	private Context context;

	private SelectPictureHelper(Context context) {
		this.context = context;

		// A context that is not an Activity leaves activity unset, so pickImage needs an Activity
		// context.
		initActivity();
	}

	/**
	 * 创建挑选图片上下文对象
	 */
	public static SelectPictureHelper create(Context context) {
		return new SelectPictureHelper(context);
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
		mainHandler.post(new SelectPictureDeliverRunnable(this));
	}

	@Override
	public void waitForFile(int resultCode, Intent data) {
		BackgroundExecutor.execute(new SelectPictureWaitRunnable(this,
				resultCode, data));
	}

	@Override
	public void copyUriToFile(int resultCode, Intent data) {
		BackgroundExecutor.execute(new SelectPictureCopyRunnable(this,
				resultCode, data));
	}

	public void checkActivity() {
		if (!(context instanceof Activity)) {
		}
	}

	// 供Runnable调用父类实现
	void superDeliverResult() {
		super.deliverResult();
	}

	void superCopyUriToFile(int resultCode, Intent data) {
		super.copyUriToFile(resultCode, data);
	}

	void superWaitForFile(int resultCode, Intent data) {
		super.waitForFile(resultCode, data);
	}
}
