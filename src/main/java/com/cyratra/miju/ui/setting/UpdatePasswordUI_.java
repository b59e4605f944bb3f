/*
 * Concrete subclass of UpdatePasswordUI that sets userService from AccountServiceImpl.getInstance
 * before the superclass onCreate, then sets the content view. Each setContentView overload runs
 * afterSetContentView_, which finds the two password inputs, attaches the back and submit
 * listeners where their views exist, and notifies the account service. builderFor returns an
 * UpdatePasswordIntentBuilder used to launch this screen.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class UpdatePasswordUI_
			extends UpdatePasswordUI
{



	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903339);
	}

	private void initBeans(Bundle savedInstanceState) {
		userService = AccountServiceImpl.getInstance(this);
	}

	public static UpdatePasswordIntentBuilder builderFor(Context context) {
		return new UpdatePasswordIntentBuilder(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5, a first non-repeated Back press also calls onBackPressed; the event still
		// goes to the superclass in every case.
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
		// Both inputs must be assigned here before submit runs, because submit reads their text.
		oldPasswordInput = ((EditText) findViewById(2131100555));
		newPasswordInput = ((EditText) findViewById(2131100310));
		{
			View view = findViewById(2131099736);
			if (view!= null) {
				view.setOnClickListener(new UpdatePasswordBackListener(this));
			}
		}
		{
			View view = findViewById(2131100458);
			if (view!= null) {
				view.setOnClickListener(new UpdatePasswordSubmitListener(this));
			}
		}
		((AccountServiceImpl) userService).afterSetContentView_();
	}

}
