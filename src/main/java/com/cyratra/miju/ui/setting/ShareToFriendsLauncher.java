/*
 * Builds an intent for ShareToFriendsUI_ from the given context, lets callers add an int extra
 * fluently, and starts it either plainly or for a result.
 */
package com.cyratra.miju.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShareToFriendsLauncher {
	private final Intent intent;
	private Context context;
	
	public ShareToFriendsLauncher(Context context) {
		this.context = context;
		this.intent = new Intent(context, ShareToFriendsUI_.class);
	}

	public void start() {
		context.startActivity(intent);
	}
	
	public void startForResult(int requestCode) {
		// Only an Activity can receive a result, so any other context falls back to a plain start
		// and the request code is dropped.
		if (context instanceof Activity){
			((Activity)context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	public ShareToFriendsLauncher putNum(int ret) {
		intent.putExtra("num", ret);
		return this;
	}
}
