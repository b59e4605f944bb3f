/*
 * Extends MessageDao with a stored Android Context. getInstance_ builds a fresh object on each
 * call, and rebind swaps in a new context.
 */
package com.cyratra.miju.domain;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class MessageDao_ extends MessageDao {
	private Context context_;
	
	private MessageDao_(Context context) {
		context_ = context;
		init_();
	}
	
	public static MessageDao_ getInstance_(Context context) {
		return new MessageDao_(context);
	}
	
	private void init_() {
		if (context_ instanceof Activity) {
			Activity activity = ((Activity) context_);
		}
	}
	
	public void afterSetContentView_() {
		if (context_ instanceof Activity) {
			Activity activity = ((Activity) context_);
		}
	}
	
	/**
	 * The bound context must be an Activity, because it is cast before the view lookup.
	 */
	public View findViewById(int id) {
		return ((Activity) context_).findViewById(id);
	}
	
	public void rebind(Context context) {
		context_ = context;
		init_();
	}
}
