/*
 * Singleton that shows a message by starting an ExitUiLauncher screen from the application's base
 * context. While currentDialog is set, messages are dropped instead, and cancelAll clears it.
 */
package com.cyratra.miju.app;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.ExitUiLauncher;

public class ToastManager {
	private static ToastManager instance = null;
	private static final String TAG = ToastManager.class.getSimpleName();

	ExitUiLauncher currentDialog;

	/**
	 * Created on first use, and init runs once, right after construction.
	 */
	public static ToastManager getInstance() {
		if (instance == null) {
			instance = new ToastManager();
			instance.init();
		}
		return instance;
	}

	private void showNow(String message) {
		Context ctx = MBApplication.getInstance().getBaseContext();
		ExitUiLauncher launcher = new ExitUiLauncher(ctx);
		launcher.withMessage(message);
		// NEW_TASK is required because the launch comes from a non-activity context.
		launcher.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launcher.start();
	}

	public void showMessage(String message) {
		// While currentDialog is set, new messages are only logged and dropped. Nothing shown
		// assigns currentDialog, so cancelAll() is what clears it.
		if (currentDialog != null) {
			AppLogger.logWarn(TAG, "当前正在显示，飘过:" + message);
		} else {
			showNow(message);
		}
	}

	public void init() {
	}

	/**
	 * Once currentDialog is cleared, the next showMessage displays its message.
	 */
	public void cancelAll() {
		if (currentDialog != null) {
			currentDialog = null;
		}
	}

}
