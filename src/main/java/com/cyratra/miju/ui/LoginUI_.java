/*
 * Subclass that gives LoginUI its userName extra, account service, views and clicks, and moves
 * work between threads. onCreate reads the extras and gets the AccountServiceImpl instance before
 * the layout is set. Binding the views then calls afterSetContentView on the service and runs
 * initViews. requestLogin hands the work to BackgroundExecutor, and the two outcome methods post
 * to a Handler, so the login call runs off the main thread and its outcome is shown on it.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires extras, the account bean, views, clicks and the background and UI-thread dispatch into
 * LoginUI.
 */
public final class LoginUI_
    extends LoginUI
{

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity,
     * which is the main thread, so posted tasks can touch views.
     */
    private Handler handler_ = new Handler();

    public static LoginIntentBuilder createBuilder(Context context) {
        return new LoginIntentBuilder(context);
    }

    private <T> T cast(Object object) {
        // This is an unchecked cast, so a wrong extra type throws at the assignment in
        // injectExtras and is caught there.
        return ((T) object);
    }

    /**
     * Extras and the bean come before the layout, since setting it runs initViews.
     */
    private void initBeans(Bundle savedInstanceState) {
        injectExtras();
        accountService = AccountServiceImpl.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private void bindViews() {
        userNameEdit = (EditText) findViewById(R.id.user_name);
        passwordEdit = (EditText) findViewById(R.id.password_ed);
        View view_ = findViewById(R.id.login_btn);
        if (view_ != null) {
            view_.setOnClickListener(new LoginSubmitListener(this));
        }
        view_ = findViewById(R.id.btnForgetPwd);
        if (view_ != null) {
            view_.setOnClickListener(new LoginCancelListener(this));
        }
        view_ = findViewById(R.id.back_btn);
        if (view_ != null) {
            view_.setOnClickListener(new LoginRegisterListener(this));
        }
        ((AccountServiceImpl) accountService).afterSetContentView();
        // initViews runs after the fields are bound, since it writes into userNameEdit.
        initViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("userName")) {
                try {
                    // A missing key keeps userName null, and initViews then falls back to the last
                    // account that logged out.
                    userName = cast(extras.get("userName"));
                } catch (ClassCastException e) {
                    Log.e("LoginUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void requestLogin(LoginRequestModel request) {
        // LoginUI.onLoginClick calls this on the main thread; the request itself runs as a task on
        // BackgroundExecutor.
        BackgroundExecutor.execute(new LoginRequestRunnable(this, request));
    }

    @Override
    public void onLoginResult(LoginResult result) {
        // LoginUI.requestLogin calls this from the background thread; posting moves the work to
        // the main thread, where the dialog is dismissed and the next screen opens.
        handler_.post(new LoginResultRunnable(this, result));
    }

    @Override
    public void onLoginFailed(String message) {
        // A failure is posted the same way, so the toast is shown from the main thread.
        handler_.post(new LoginErrorRunnable(this, message));
    }

    /**
     * Bridge for LoginRequestRunnable.
     */
    void doLogin(LoginRequestModel request) {
        // This calls super so LoginUI's body runs; calling requestLogin here would hit the
        // override above and only queue another task.
        super.requestLogin(request);
    }

    /**
     * Bridge for LoginResultRunnable.
     */
    void showLoginResult(LoginResult result) {
        // This calls super to run the real UI-thread work, because the override above would post
        // again.
        super.onLoginResult(result);
    }

    /**
     * Bridge for LoginErrorRunnable.
     */
    void showError(String message) {
        // This calls super for the same reason: the override would only post again.
        super.onLoginFailed(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first Back press calls onBackPressed; the event still goes to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
