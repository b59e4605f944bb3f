package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.util.EntryLocks;

/**
 * The two dismissSplash methods are empty, so calling them has no effect. start shows the splash
 * page once per process: the "splash_page_show" lock stays taken until clear releases it.
 */
public class SplashHelper {

	public static void dismissSplash() {
	}

	public static void dismissSplash(Activity activity, Runnable runnable) {
	}

	/**
	 * Starts the splash page for request code 1 when it has not been shown yet; otherwise next,
	 * when given, runs at once.
	 */
	public static void start(Activity activity, Runnable next) {
		if (EntryLocks.tryLock("splash_page_show")) {
			activity.startActivityForResult(new Intent(activity, SplashUI_.class), 1);
		} else if (next != null) {
			next.run();
		}
	}

	/**
	 * Lets the next start show the splash page again.
	 */
	public static void clear() {
		EntryLocks.unlock("splash_page_show");
	}

}
