/*
 * Links a Weibo account through the SSO authorizer. A bind click starts authorization with a
 * listener tied to this activity, and the activity result is later forwarded back to that
 * authorizer. bindWeibo stores the returned credentials off the main thread and broadcasts a sync
 * request. Failures reach the user through showMessage, which hops back to the UI thread.
 */
package com.cyratra.miju.ui.share;

import android.content.Intent;
import android.widget.Button;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.weibo.sdk.auth.AuthInfo;
import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.SsoAuthorizer;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.binding_weibo_isclient)
public class BindingWeiboIsclientUI extends BaseActivity {
	
	@Bean
	AccountService accountService;

	@ViewById
	Button bindButton;
	
	@Bean 
	SyncManager weiboService;
	
	@Click
	public void onBackClick(){
		finish();
	}

	@UiThread
	void showMessage(String msg) {
		showToast(msg);
	}

	@Background
	void bindWeibo(String uid, String accesToken, String refreshToken) {

		try {
			// The sync broadcast goes out only after bindWeiBo returns without throwing; any
			// exception skips it and shows a retry toast instead.
			accountService.bindWeiBo(uid, accesToken, refreshToken);
			this.getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
			showMessage("绑定失败，请重试!");
		}

	}
	private AuthInfo authInfo;
	/**
	 * Stays null until the first bind click, which is why onActivityResult checks it before
	 * forwarding.
	 */
	SsoAuthorizer ssoHandler;
	public static AuthListener authToken ;
	
	@Click
	public void onBindClick(){
		authInfo = AuthInfo.create("YOUR_WEIBO_APP_KEY","http://www.sample-redirect.example");
		 ssoHandler = new SsoAuthorizer(this, authInfo);
		 ssoHandler.authorize(new BindingWeiboIsclientAuthListener(BindingWeiboIsclientUI.this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Hand the result back to the SSO authorization flow
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		
	}
}
