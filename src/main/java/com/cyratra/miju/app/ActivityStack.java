/*
 * Process-wide record of activities in the order they were pushed, kept in one static stack that
 * is created on the first push. push drops finished or null entries before adding the new one.
 * finishAll finishes every entry and empties the stack, and closeAll wraps it. findMainActivity
 * matches entries against the system's top task name.
 */
package com.cyratra.miju.app;

import android.app.Activity;
import android.content.Context;

import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.CommonUtils;

import java.util.Stack;

public class ActivityStack {
	private static ActivityStack instance = null;
	/**
	 * Static, so every caller of getInstance shares the same stack; it stays null until the first
	 * push.
	 */
	private static Stack<Activity> activityStack = null;
	private static final String TAG= ActivityStack.class.getSimpleName();

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void push(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		// Walks from the top down so that removing index i does not shift entries that have not
		// been visited yet.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			Activity old = activityStack.get(i);
			if (old == null || old.isFinishing())
				activityStack.remove(i);
		}
		activityStack.add(activity);
		AppLogger.trace(TAG+".IN", activity.getClass()
				.getName());
	}

 

	/**
	 * Any exception from finishAll is swallowed; if one entry's finish throws, the stack is not
	 * cleared.
	 */
	public void closeAll(Context context) {
		try {
			this.finishAll();
		} catch (Exception e) {

		}
	}

	public void finishAll() {
		if (activityStack == null)
			return;
		int len = activityStack.size();
		// Finishes entries in push order, oldest first, then empties the stack in one step.
		for (int i = 0; i < len; i++) {
			if (activityStack.get(i) != null)
				activityStack.get(i).finish();
		}
		activityStack.clear();
	}

	/**
	 * Scans from the bottom of the stack and returns the first unfinished activity whose class name matches
	 * the top task name, ignoring case; it returns null when the top name is unknown.
	 */
	public Activity findMainActivity() {
		if (activityStack == null)
			return null;
		String currentTopActivity = CommonUtils
				.getTopActivityName(MBApplication.getInstance());
		if (currentTopActivity == null)
			return null;
		int len = activityStack.size();
		for (int i = 0; i < len; i++) {
			if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
				Activity top = activityStack.get(i);
				// Logs every candidate at error level, even when it does not match.
				AppLogger.logError(TAG, top.getClass().getName());
				if (top.getClass().getName()
						.equalsIgnoreCase(currentTopActivity)) {
					return top;
				}
			}
		}
		return null;
	}
}
