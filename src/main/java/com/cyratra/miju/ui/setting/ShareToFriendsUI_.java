/*
 * Concrete subclass of ShareToFriendsUI that fills in its fields, extras and click handlers around
 * the moment the content view is set. onCreate first reads the "num" extra into requestCode and
 * sets accountService from AccountServiceImpl.getInstance, and only then calls the superclass
 * onCreate and sets the content view. Each setContentView overload then runs afterSetContentView_,
 * which finds the views, attaches the three click listeners, notifies the account service and
 * finally calls loadAccount. setIntent reads the extras again, so a newly set intent updates
 * requestCode.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class ShareToFriendsUI_
			extends ShareToFriendsUI
{


	public static ShareToFriendsLauncher builderFor(Context context) {
		return new ShareToFriendsLauncher(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras and the service are assigned before super.onCreate, so they are already in place
		// while the superclass onCreate runs.
		injectExtras_();
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903317);
	}

	private void initBeans(Bundle savedInstanceState) {
		accountService = AccountServiceImpl.getInstance(this);
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("num")) {
				try {
					// A non-Integer value under "num" throws ClassCastException, which is logged
					// and leaves requestCode as it was. A missing key or a null extras bundle also
					// leaves it unchanged.
					requestCode = ((Integer) extras_.get("num"));
				} catch (ClassCastException e) {
					Log.e("ShareToFriendsUI_", "Could not cast extra to expected type, the field is left to its default value", e);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only on SDK versions below 5 does a first, non-repeated Back press also call
		// onBackPressed. The key event is passed to the superclass in every case.
		if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		afterSetContentView_();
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

	private void afterSetContentView_() {
		avatar = ((ImageView) findViewById(2131099738));
		companyName = ((TextView) findViewById(2131100538));
		shareText = ((TextView) findViewById(2131100535));
		nameText = ((TextView) findViewById(2131100537));
		selectToggle = ((TextView) findViewById(2131100539));
		phoneText = ((TextView) findViewById(2131099925));
		contentLayout = ((LinearLayout) findViewById(2131099859));
		{
			View view = findViewById(2131100038);
			// Each listener is attached only when its view exists in the current layout, so a
			// missing id skips that listener instead of throwing.
			if (view!= null) {
				view.setOnClickListener(new ShareToFriendsFirstClickListener(this));
			}
		}
		{
			View view = findViewById(2131099736);
			if (view!= null) {
				view.setOnClickListener(new ShareToFriendsSecondClickListener(this));
			}
		}
		{
			View view = findViewById(2131100446);
			if (view!= null) {
				view.setOnClickListener(new ShareToFriendsThirdClickListener(this));
			}
		}
		((AccountServiceImpl) accountService).afterSetContentView_();
		// loadAccount runs last, after every view field is assigned and the service has been
		// notified.
		loadAccount();
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}

}
