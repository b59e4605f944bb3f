/*
 * Builds an explicit Intent for CheckUpdateUI_. withData stores a CheckUpdateTwoResultVo under the
 * extra key "data" and returns the builder for chaining, and start() launches the activity.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.api.vo.CheckUpdateTwoResultVo;

public class CheckUpdateIntentBuilder {

	private Context myContext;

	private final android.content.Intent myIntent;

	public CheckUpdateIntentBuilder(Context context) {
		myContext = context;
		myIntent = new Intent(myContext, CheckUpdateUI_.class);
	}

	/**
	 * Calling this again replaces the value stored earlier under "data".
	 */
	public CheckUpdateIntentBuilder withData(CheckUpdateTwoResultVo data) {
		myIntent.putExtra("data", data);
		return this;
	}

	public void start() {
		myContext.startActivity (myIntent);
	}
}
