/*
 * Feedback screen. submit trims the text input and starts a UserFeedbackTask with it; an empty
 * text is also handed to the task. cancel3 only finishes the activity.
 */
package com.cyratra.miju.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903341)
public class UserFeedbackUI extends BaseActivity{
	
	@Bean
	AccountService userService;
	
	@ViewById
	EditText contentInput;
	
	/**
	 * Holds the latest task. Each submit replaces it with a new one, so repeated taps each start
	 * their own task.
	 */
	private AsyncTask<Void, Void, Boolean> submitTask;

	/**
	 * Description:取消
	 */
	@Click
	public void cancel3(){
		finish();
	};

	/**
	 * Description:提交反馈
	 */
	@Click
	public void submit(){
		 String content = contentInput.getText().toString().trim();
		 
         submitTask = new UserFeedbackTask(this, content);
         submitTask.execute();
	         
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window starts with the soft keyboard hidden; this is set before super.onCreate.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
