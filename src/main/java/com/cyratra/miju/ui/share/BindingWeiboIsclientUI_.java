/*
 * Concrete activity for BindingWeiboIsclientUI. init_ fills the service fields before
 * super.onCreate. Each setContentView overload then looks up the bind button, attaches the back
 * and bind click listeners and calls both services. showMessage is rerouted through a main-thread
 * Handler and bindWeibo through BackgroundExecutor. The static callSuper helpers expose the base
 * implementations, since calling showMessage or bindWeibo on the instance would land back in these
 * overrides.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BindingWeiboIsclientUI_ extends BindingWeiboIsclientUI {
	/**
	 * Created during construction, so it posts to the looper of the constructing thread, which is
	 * the main thread for activities Android creates; that is what puts showMessage's toast on the
	 * UI thread.
	 */
	private Handler handler_ = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so both services exist before setContentView triggers
		// afterSetContentView_, which casts and calls them.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binding_weibo_isclient);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView_();
	}

	/**
	 * Runs after each setContentView overload, so calling setContentView again re-finds views,
	 * re-attaches listeners and repeats both service calls.
	 */
	private void afterSetContentView_() {
		bindButton = ((Button) findViewById(R.id.BindButton));
		{
			View view = findViewById(R.id.BackView);
			if (view != null) {
				view.setOnClickListener(new BindingWeiboIsclientFirstClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.BindButton);
			if (view != null) {
				view.setOnClickListener(new BindingWeiboIsclientSecondClickListener(this));
			}
		}
		((AccountServiceImpl) accountService).afterSetContentView();
		((ServiceManager) weiboService).upSync();
	}

	@Override
	public void showMessage(final String msg) {
		handler_.post(new BindingWeiboIsclientSingleArgRunnable(this, msg));
	}

	@Override
	public void bindWeibo(final String uid, final String accesToken, final String refreshToken) {
		BackgroundExecutor.execute(new BindingWeiboIsclientTripleArgRunnable(this, uid, accesToken, refreshToken));
	}

	static void callSuperShowMessage(BindingWeiboIsclientUI_ owner, String msg) {
		owner.superShowMessage(msg);
	}

	static void callSuperBindWeibo(BindingWeiboIsclientUI_ owner, String uid, String accesToken, String refreshToken) {
		owner.superBindWeibo(uid, accesToken, refreshToken);
	}

	private void superShowMessage(String msg) {
		super.showMessage(msg);
	}

	private void superBindWeibo(String uid, String accesToken, String refreshToken) {
		super.bindWeibo(uid, accesToken, refreshToken);
	}

	private void init_(Bundle savedInstanceState) {
		accountService = AccountServiceImpl.getInstance(this);
		weiboService = ServiceManager.getInstance(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		afterSetContentView_();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		afterSetContentView_();
	}

	public static BindingWeiboIsclientLauncher createBuilder(Context context) {
		return new BindingWeiboIsclientLauncher(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the back key is turned into onBackPressed by hand; the event still
		// goes on to the normal super dispatch afterwards.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
