/*
 * Links a Weibo account inside a WebView. After the views are bound it asks the SSO authorizer for
 * an authorization URL, loads it with JavaScript enabled, and hands page events to a web view
 * client that carries its own auth listener. bindWeibo then saves the credentials off the main
 * thread, broadcasts a sync request and opens the share screen with request code 1001. When that
 * screen returns result 1001, this one backs out.
 */
package com.cyratra.miju.ui.share;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.setting.ShareToFriendsLauncher;
import com.cyratra.miju.ui.setting.ShareToFriendsUI_;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.weibo.sdk.auth.AuthInfo;
import com.cyratra.miju.weibo.sdk.auth.WeiboAuthCallback;
import com.cyratra.miju.weibo.sdk.auth.SsoAuthorizer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.binding_weibo)
public class BindingWeiboUI extends BaseActivity  {

	@Bean
	AccountService accountService;

	/**
	 * Shared by every instance; it fills the parent frame in both directions.
	 */
	static FrameLayout.LayoutParams webLayoutParams = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	@ViewById
	WebView webView;
	
	@Bean
	SyncManager weiboService;

	ProgressDialog progressDialog = null;
	
	@Click(R.id.BackView)
	public void onBackClick() {
		onBackPressed();
	}
	
	@OnActivityResult(1001)
	void onAuthResult(int result) {
		// Only a return code of 1001 from the share screen closes this screen; any other result
		// leaves it open.
		if (result == 1001) {
			onBackPressed();
		}
	}

	@UiThread
	void showMessage(String msg) {
		showToast(msg);
	}

	/**
	 * Only a binding that did not throw starts the share screen and shows the success toast.
	 */
	@Background
	void bindWeibo(String uid, String accesToken, String refreshToken) {

		try {
			accountService.bindWeiBo(uid, accesToken, refreshToken);
			this.getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
			// Started from the background thread right after the broadcast, with 1001 as both the
			// num extra and the request code that onAuthResult later matches.
			ShareToFriendsLauncher launcher = ShareToFriendsUI_.builderFor(getActivity()); 
			launcher.putNum(1001);
			launcher.startForResult(1001);
			showMessage("绑定成功");
		} catch (Exception e) {
			showMessage(e.getMessage());
		}
	}

	ProgressDialog loadingDialog;
	private AuthInfo authInfo;
	SsoAuthorizer authHelper;

	@AfterViews
	void initWebView() {
		authInfo = AuthInfo.create("YOUR_WEIBO_APP_KEY","http://www.sample-redirect.example");
		// Only logs whether the Weibo SSO handler is on the classpath
		try
		{
			Class.forName("com.weibo.sdk.android.sso.SsoHandler");
		}
		catch (ClassNotFoundException e)
		{
			Log.i("sinasdk", "com.weibo.sdk.android.sso.SsoHandler not found");
		}
		
		loadingDialog = CommonUtils.showProgressDialog(getActivity(),
				"正在加载…");
		
		// Kept in a field so onActivityResult can forward results to it; it stays null until
		// initWebView has run.
		authHelper = new SsoAuthorizer(this, authInfo);
		WeiboAuthCallback authListener = new BindingWeiboAuthListener(BindingWeiboUI.this);
		// authorize returns the URL the WebView loads; the listener passed here and the one given
		// to the web view client are separate instances.
		String url = authHelper.authorize(authListener);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.loadUrl(url);
		webView.setLayoutParams(webLayoutParams);
		BindingWeiboWebViewClient webViewClient = new BindingWeiboWebViewClient(this, new BindingWeiboAuthListener(BindingWeiboUI.this));
		webView.setWebViewClient(webViewClient);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Hand the result back to the SSO authorization flow
		if (authHelper != null) {
			authHelper.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
