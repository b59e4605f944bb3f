/*
 * Subclass of ResetPasswordUI that supplies the wiring its annotations describe. Before the base
 * onCreate runs, it injects the phone and code extras and obtains the AccountServiceImpl instance.
 * Each time a layout is set, it binds views and click listeners and calls setupViews. It also
 * reroutes the annotated methods: doResetPassword, doSendCode and requestVerifycode are queued on
 * BackgroundExecutor, while onResetResult, onVerifycodeResult and showMessage are posted to
 * handler_. Each task comes back through a static callSuper method to a private superX bridge that
 * runs the base body, so every override returns at once and may be called from any thread.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ResetPasswordResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.ResetPasswordRequestModel;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ResetPasswordUI_
    extends ResetPasswordUI
{

    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    private Handler handler_ = new Handler();

    public static ResetPasswordIntentBuilder builder(Context context) {
        return new ResetPasswordIntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T > T castExtra_(Object o) {
        return ((T) o);
    }

    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
        // The service must exist before bindViews, which casts it and calls init.
        userService = AccountServiceImpl.getInstance(this);
    }

    // Entry points used by the posted runnables to reach the annotated base implementations
    static void callSuperRequestVerifycode(ResetPasswordUI_ activity) {
        activity.superRequestVerifycode();
    }

    static void callSuperOnResetResult(ResetPasswordUI_ activity, ResetPasswordResult result) {
        activity.superOnResetResult(result);
    }

    static void callSuperOnVerifycodeResult(ResetPasswordUI_ activity, VerifycodeResult result) {
        activity.superOnVerifycodeResult(result);
    }

    static void callSuperDoResetPassword(ResetPasswordUI_ activity, ResetPasswordRequestModel model) {
        activity.superDoResetPassword(model);
    }

    static void callSuperDoSendCode(ResetPasswordUI_ activity, SendCodeRequestModel model) {
        activity.superDoSendCode(model);
    }

    static void callSuperShowMessage(ResetPasswordUI_ activity, String message) {
        activity.superShowMessage(message);
    }

    private void bindViews() {
        // Views are looked up by raw resource id; codeButton's id is reused below for the first
        // click listener.
        codeButton = ((Button) findViewById(2131100037));
        passwordInput = ((EditText) findViewById(2131100310));
        codeInput = ((EditText) findViewById(2131100036));
        phoneLabel = ((TextView) findViewById(2131100441));
        View view = findViewById(2131100037);
        if (view!= null) {
            view.setOnClickListener(new ResetPasswordFirstListener(this));
        }
        View view_ = findViewById(2131099736);
        if (view_!= null) {
            view_.setOnClickListener(new ResetPasswordSecondListener(this));
        }
        View view_0 = findViewById(2131100458);
        if (view_0!= null) {
            view_0.setOnClickListener(new ResetPasswordThirdListener(this));
        }
        ((AccountServiceImpl) userService).init();
        // setupViews runs last, after the fields are bound and the service is initialised, because
        // it writes to phoneLabel, codeInput and codeButton.
        setupViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves phone or code null. A value of the wrong type is logged, and
            // the field keeps its value.
            if (extras_.containsKey("phone")) {
                try {
                    phone = castExtra_(extras_.get("phone"));
                } catch (ClassCastException e) {
                    Log.e("ResetPasswordUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("code")) {
                try {
                    code = castExtra_(extras_.get("code"));
                } catch (ClassCastException e) {
                    Log.e("ResetPasswordUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onResetResult(final ResetPasswordResult result) {
        // Posting returns at once, so a background caller does not wait for the toast or the
        // screen change.
        handler_.post(new ResetPasswordResultRunnable(this, result));
    }

    @Override
    public void onVerifycodeResult(final VerifycodeResult result) {
        handler_.post(new ResetPasswordVerifyRunnable(this, result));
    }

    @Override
    public void doResetPassword(final ResetPasswordRequestModel model) {
        // Only queues the work; the base body, including the network call and its finally block,
        // runs later on an executor thread.
        BackgroundExecutor.execute(new ResetPasswordRequestRunnable2(this, model));
    }

    @Override
    public void doSendCode(final SendCodeRequestModel model) {
        BackgroundExecutor.execute(new ResetPasswordRequestRunnable(this, model));
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new ResetPasswordStringRunnable(this, message));
    }

    @Override
    public void requestVerifycode() {
        // Called from inside doSendCode's background task, so this queues a second background task
        // instead of running inline.
        BackgroundExecutor.execute(new ResetPasswordUiRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the service are set up before super.onCreate, and setContentView then
        // triggers bindViews.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is sent to onBackPressed by hand, which here opens the
        // login screen.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
        // Only the extras are refreshed; the views keep the values that setupViews wrote.
        injectExtras_();
    }

    /**
     * These private bridges let the static callSuper methods reach the base bodies, which the
     * overrides above hide.
     */
    private void superRequestVerifycode() {
        super.requestVerifycode();
    }

    private void superOnResetResult(ResetPasswordResult result) {
        super.onResetResult(result);
    }

    private void superOnVerifycodeResult(VerifycodeResult result) {
        super.onVerifycodeResult(result);
    }

    private void superDoResetPassword(ResetPasswordRequestModel model) {
        super.doResetPassword(model);
    }

    private void superDoSendCode(SendCodeRequestModel model) {
        super.doSendCode(model);
    }

    private void superShowMessage(String message) {
        super.showMessage(message);
    }

}
