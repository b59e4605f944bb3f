/*
 * Fragment-capable counterpart of the base activity, with the same per-class logger, toast and
 * keyboard helpers, ActivityStack registration and title-less portrait setup. Here showToast and
 * hideKeyboard are protected. onPause and onResume call the superclass first and then notify
 * ProfilingAgent, and resume cancels no notification.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cyratra.miju.app.ActivityStack;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.sandbox.ProfilingAgent;

public class BaseFragmentActivity extends FragmentActivity {
	public AppLogger logger;

	public BaseFragmentActivity() {
		logger = new AppLogger(this.getClass().getSimpleName());
	}

	protected void showToast(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = getWindow().getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	// BaseActivity 实现的 Sandbox 之 Profiling Agent
	public Activity getActivity() {
		return this;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		AppLogger.logDebug("LIFECYCLE onCreate", this.getClass()
				.getSimpleName());

		super.onCreate(savedInstanceState);
		// Registration and window setup run after super.onCreate; requestWindowFeature only takes
		// effect if the subclass sets its content view afterwards.
		ActivityStack.getInstance().push(this);
		// 禁用activity标题显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 锁屏,不随感应器的方向进行转屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	@Override
	public void onDestroy() {
		AppLogger.logDebug("LIFECYCLE onDestroy", this.getClass()
				.getSimpleName());

		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// The superclass pause runs before the profiling hook, the opposite order to the plain
		// base activity.
		super.onPause();

		// BaseActivity 实现的 Profiling Agent
		ProfilingAgent.onPause(getActivity());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// BaseActivity 实现的 Profiling Agent
		ProfilingAgent.onResume(getActivity());
	}

}
