/*
 * Base activity that logs each lifecycle step under the concrete subclass's simple name, registers
 * itself with ActivityStack on create, and forces a title-less portrait window. It passes itself,
 * through getActivity, to ProfilingAgent on pause and resume, and on resume it also cancels the
 * notification with id 100. Subclasses also get a per-class AppLogger, a short toast helper and a
 * keyboard hider.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cyratra.miju.app.ActivityStack;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.sandbox.ProfilingAgent;

public class BaseActivity extends Activity {

	public BaseActivity() {
		// getClass() gives the runtime subclass, so a subclass named LoginActivity gets a logger
		// tagged "LoginActivity" rather than "BaseActivity".
		logger = new AppLogger(this.getClass().getSimpleName());
	}

	public AppLogger logger;

	public void showToast(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
	}

	public void onMessage(String strSourceClassName) {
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

		// Every instance is pushed onto the shared ActivityStack after super.onCreate. The
		// no-title request below only works if the subclass calls setContentView after this method
		// returns.
		ActivityStack.getInstance().push(this);

		// 禁用activity标题显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 锁屏,不随感应器的方向进行转屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	@Override
	protected void onDestroy() {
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
		AppLogger.logDebug("LIFECYCLE onPause", this.getClass()
				.getSimpleName());

		// BaseActivity 实现的 Sandbox 之 Profiling Agent
		ProfilingAgent.onPause(getActivity());

		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		AppLogger.logDebug("LIFECYCLE onResume", this.getClass()
				.getSimpleName());

		// BaseActivity 实现的 Sandbox 之 Profiling Agent
		ProfilingAgent.onResume(getActivity());
		NotificationManager notificationManager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears the notification posted under id 100 each time any screen built on this class
		// comes to the foreground.
		notificationManager.cancel(100);
		super.onResume();
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// getCurrentFocus is null when no view holds focus; there is then no window token, so
		// nothing is hidden.
		View focus = getWindow().getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	// BaseActivity 实现的 Sandbox 之 Profiling Agent
	public Activity getActivity() {
		return this;
	}
}
