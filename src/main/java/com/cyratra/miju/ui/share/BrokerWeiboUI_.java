/*
 * Concrete activity for BrokerWeiboUI. init_ fills the account and weibo service fields and calls
 * initHelpers before super.onCreate. Each setContentView overload then looks up the profile views
 * and the list, attaches the back and open-Weibo listeners, calls both services and runs
 * initViews.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;

import org.androidannotations.api.SdkVersionHelper;

public final class BrokerWeiboUI_ extends BrokerWeiboUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_weibo);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView_();
	}

	private void afterSetContentView_() {
		// Every view field is assigned before initViews runs at the end of this method, so nothing
		// started from it sees a null view.
		statusCountView = ((TextView) findViewById(R.id.StatusesCount));
		fansView = ((TextView) findViewById(R.id.OpenWeiboFollowerCount));
		listView = ((ListView) findViewById(R.id.WeiboPropUserListView));
		followView = ((TextView) findViewById(R.id.OpenWeiboFollowingCount));
		nickView = ((TextView) findViewById(R.id.OpenWeiboName));
		weiboCountView = ((TextView) findViewById(R.id.OpenWeiboStatusesCount));
		avatarView = ((ImageView) findViewById(R.id.WeiboAvatar));
		descView = ((TextView) findViewById(R.id.OpenWeiboDesc));
		{
			View view = findViewById(R.id.BackView);
			if (view != null) {
				view.setOnClickListener(new BrokerWeiboFirstClickListener(this));
			}
		}
		{
			View view = findViewById(R.id.OpenWeiboImage);
			if (view != null) {
				view.setOnClickListener(new BrokerWeiboSecondClickListener(this));
			}
		}
		((AccountServiceImpl) accountService).afterSetContentView();
		((ApiManager) weiboService).refresh();
		// Repeated on every setContentView call, which starts new tasks only if the previous ones
		// are idle.
		initViews();
	}

	private void init_(Bundle savedInstanceState) {
		accountService = AccountServiceImpl.getInstance(this);
		weiboService = ApiManager.getInstance(this);
		// Runs before super.onCreate, so the dialog helpers exist before any view setup or task
		// starts.
		initHelpers();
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

	public static BrokerWeiboLauncher createBuilder(Context context) {
		return new BrokerWeiboLauncher(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
