/*
 * Concrete activity for BindingWeiboUI. init_ sets both service fields before super.onCreate. Each
 * setContentView overload then finds the WebView, attaches the back listener, calls the services
 * and runs initWebView. showMessage is posted to a main-thread Handler and bindWeibo goes to
 * BackgroundExecutor, while the static callSuper helpers expose the base implementations these
 * overrides replace. Activity results are first forwarded to the SSO authorizer by the base class,
 * then request code 1001 is routed to onAuthResult.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BindingWeiboUI_ extends BindingWeiboUI {
	private Handler handler_ = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binding_weibo);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView_();
	}

	private void afterSetContentView_() {
		webView = ((WebView) findViewById(R.id.WebView));
		{
			View view = findViewById(R.id.BackView);
			if (view != null) {
				view.setOnClickListener(new BindingWeiboFirstClickListener(this));
			}
		}
		((ServiceManager) weiboService).upSync();
		((AccountServiceImpl) accountService).afterSetContentView();
		// Runs only after webView is assigned, since initWebView configures and loads it; calling
		// setContentView again repeats the whole authorization setup and shows another loading
		// dialog.
		initWebView();
	}

	@Override
	public void showMessage(final String msg) {
		handler_.post(new BindingWeiboSingleArgRunnable(this, msg));
	}

	@Override
	public void bindWeibo(final String uid, final String accesToken, final String refreshToken) {
		BackgroundExecutor.execute(new BindingWeiboTripleArgRunnable(this, uid, accesToken, refreshToken));
	}

	static void callSuperShowMessage(BindingWeiboUI_ owner, String msg) {
		owner.superShowMessage(msg);
	}

	static void callSuperBindWeibo(BindingWeiboUI_ owner, String uid, String accesToken, String refreshToken) {
		owner.superBindWeibo(uid, accesToken, refreshToken);
	}

	private void superShowMessage(String msg) {
		super.showMessage(msg);
	}

	private void superBindWeibo(String uid, String accesToken, String refreshToken) {
		super.bindWeibo(uid, accesToken, refreshToken);
	}

	private void init_(Bundle savedInstanceState) {
		weiboService = ServiceManager.getInstance(this);
		accountService = AccountServiceImpl.getInstance(this);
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

	public static BindingWeiboLauncher createBuilder(Context context) {
		return new BindingWeiboLauncher(context);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for request codes other than 1001 reach only the base handler.
		switch (requestCode) {
		case 1001:
			onAuthResult(resultCode);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the back key is mapped to onBackPressed by hand before normal
		// dispatch.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
