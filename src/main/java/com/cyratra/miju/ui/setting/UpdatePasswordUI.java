/*
 * Password-change screen. submit trims both inputs and requires each to be 6 to 16 non-whitespace
 * characters. It shows a toast and stops at the first input that fails; otherwise it starts a
 * ChangePasswordTask with the old and new values. cancel2 only finishes the activity.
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

/**
 * Description:修改密码Activity
 */
@EActivity(2130903339)
public class UpdatePasswordUI extends BaseActivity{
	
    @ViewById
    EditText oldPasswordInput;
    
    @ViewById
    EditText newPasswordInput;

    @Bean
    AccountService userService;

    private AsyncTask<Void, Void, Boolean> submitTask;
    
	/**
	 * Description:返回
	 */
	@Click
    public void cancel2()
    {
        finish();
    }


	/**
	 * Description:确定
	 */
	 @Click
     public void submit(){
		 
		 String oldPassword = oldPasswordInput.getText().toString().trim();
	     // For example, "abc12" fails for having 5 characters and "ab cd12" fails for its inner
	     // space. Leading and trailing spaces are removed by trim before the check, so they never
	     // count.
	     if(!oldPassword.matches("^\\S{6,16}$")){
	    	 showToast("原始密码不合法");
	    	 return;
	     }
	     
	     
	     String newPassword = newPasswordInput.getText().toString().trim();
	     if(!newPassword.matches("^\\S{6,16}$")){
	    	 showToast("新密码不合法");
	    	 return;
	     }
	        
	     submitTask = new ChangePasswordTask(this, oldPassword, newPassword);
	     submitTask.execute();
     }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Sets the window to start with the soft keyboard hidden, before super.onCreate runs.
    	getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected void onStop()
    {
        // Removes the managed dialog registered under id 1, if there is one, before the activity
        // stops.
        removeDialog(1);
        super.onStop();
    }
}
