/*
 * Base FragmentActivity that, on create, hides the title bar and the soft keyboard and pushes the
 * activity onto ActivityStack. It logs lifecycle steps under the runtime subclass name and reports
 * pause and resume to ProfilingAgent. It also gives subclasses a short toast helper and an empty
 * onMessage hook.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyratra.miju.app.ActivityStack;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.sandbox.ProfilingAgent;

public class BaseFragmentUI extends FragmentActivity {
	public AppLogger logger;

	public BaseFragmentUI() {
		super();
		// Tagged with the concrete subclass's simple name, so each screen logs under its own name.
		logger = new AppLogger(this.getClass().getSimpleName());
	}

	public Activity asActivity() {
		return this;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	public void onMessage(String msg) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLogger.logDebug("LIFECYCLE onCreate",this.getClass().getSimpleName());
		super.onCreate(savedInstanceState);
		// Must run before any setContentView call; a subclass that sets its layout inside onCreate
		// must do so after this returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
     	this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
     	ActivityStack.getInstance().push(this);
	}

	@Override
	protected void onDestroy() {
		AppLogger.logDebug("LIFECYCLE onDestroy",this.getClass().getSimpleName());
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		logger.log(this.getClass().getSimpleName()+" - onPause");
		super.onPause();
		// Called after super.onPause, and the resume report after super.onResume, so
		// ProfilingAgent sees the finished state change.
		ProfilingAgent.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		logger.log(this.getClass().getSimpleName()+" - onResume");
		super.onResume();
		ProfilingAgent.onResume(this);
	}
}
