/*
 * Concrete subclass of UserFeedbackUI that sets userService from AccountServiceImpl.getInstance
 * before the superclass onCreate, then sets the content view. Each setContentView overload runs
 * afterSetContentView_, which finds the text input, attaches the submit and back listeners where
 * their views exist, and notifies the account service. builderFor returns a
 * UserFeedbackIntentBuilder used to launch this screen.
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

public final class UserFeedbackUI_
			extends UserFeedbackUI
{



	@Override
	public void onCreate(Bundle savedInstanceState) {
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(2130903341);
	}

	private void initBeans(Bundle savedInstanceState) {
		userService = AccountServiceImpl.getInstance(this);
	}

	public static UserFeedbackIntentBuilder builderFor(Context context) {
		return new UserFeedbackIntentBuilder(context);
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
		// contentInput must be assigned here before submit runs, because submit reads its text.
		contentInput = ((EditText) findViewById(2131100061));
		{
			View view = findViewById(2131100248);
			if (view!= null) {
				view.setOnClickListener(new UserFeedbackSubmitListener(this));
			}
		}
		{
			View view = findViewById(2131099736);
			if (view!= null) {
				view.setOnClickListener(new UserFeedbackBackListener(this));
			}
		}
		((AccountServiceImpl) userService).afterSetContentView_();
	}

}
