package com.cyratra.miju.ui;

import android.app.Activity;

/**
 * Both methods are empty, so calling them has no effect.
 */
public class SplashHelper {

	public static void dismissSplash() {
	}

	public static void dismissSplash(Activity activity, Runnable runnable) {
	}

}
