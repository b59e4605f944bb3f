/*
 * Finishes setting up the verify-code screen at runtime. onCreate first reads the launching
 * intent's extras and obtains the three service instances, and only then runs the base onCreate.
 * Setting the layout binds the views and attaches the click listeners, runs each service's
 * post-layout hook and calls initViews. Result callbacks and showMessage are re-posted to the
 * main-thread handler, while the two background methods are handed to BackgroundExecutor.
 * setIntent re-reads extras, so a replacement intent refreshes phone, code and flags.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.api.result.BaseResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class RegisterVerifyCodeUI_ extends RegisterVerifyCodeUI {

    /**
     * Created when the activity object is constructed, so it uses that thread's looper, which is
     * the main thread for activities. Every post below therefore runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Static entry point that returns a builder for intents launching this screen; the builder
     * holds the caller's context.
     */
    public static RegisterVerifyCodeIntentBuilder intentBuilder(Context context) {
        return new RegisterVerifyCodeIntentBuilder(context);
    }

    /**
     * Unchecked generic cast: the real type check happens at the assignment site inside each try
     * block of readExtras, so a mistyped extra raises the ClassCastException there and it is
     * caught.
     */
    private <T> T cast(Object object) {
        return (T) object;
    }

    /**
     * Must run before super.onCreate so that verifyCode, phone, the flags and the services exist
     * early. bindViews later casts these services back to these same concrete classes.
     */
    private void initBeans(Bundle savedInstanceState) {
        readExtras();
        this.accountBean = AccountServiceImpl.getInstance(this);
        this.cacheService = ServiceHub.getInstance(this);
        this.settingService = ServiceManager.getInstance(this);
    }

    /**
     * Runs after every setContentView overload, so the fields and listeners are bound again
     * whenever the layout is replaced. The cancel button's view is looked up twice, once for the
     * field and once for its listener. A view missing from the layout gets no listener rather than
     * causing a failure.
     */
    private void bindViews() {
        this.countdownText = ((TextView) findViewById(2131100036));
        this.sendCodeButton = ((Button) findViewById(2131100442));
        this.submitButton = ((Button) findViewById(2131100451));
        this.cancelButton = ((Button) findViewById(2131100445));
        this.forgetPasswordText = ((TextView) findViewById(2131100448));
        this.hintLayout = ((LinearLayout) findViewById(2131100450));
        this.phoneHintText = ((TextView) findViewById(2131100449));
        this.verifyCodeText = ((TextView) findViewById(2131100447));
        View _superView1 = findViewById(2131100445);
        if (_superView1!= null) {
            _superView1.setOnClickListener(new RegisterVerifyCodeClickListener(this));
        }
        View _superView2 = this.findViewById(2131099736);
        if (_superView2 != null) {
            _superView2.setOnClickListener(new RegisterVerifyCodeFirstClickListener(this));
        }
        View _superView3 = findViewById(2131100442);
        if (_superView3!= null) {
            _superView3.setOnClickListener(new RegisterVerifyCodeSecondClickListener(this));
        }
        // The casts to concrete classes reach each service's post-layout hook; ServiceManager uses
        // upSync instead. initViews comes last so that it sees bound views and set-up services.
        AccountServiceImpl _service1 = (AccountServiceImpl) accountBean;
        _service1.afterSetContentView();
        ServiceHub _service2 = (ServiceHub) cacheService;
        _service2.afterSetContentView();
        ServiceManager _service3 = (ServiceManager) settingService;
        _service3.upSync();
        initViews();
    }

    /**
     * Every key is optional: a null bundle or an absent key leaves the field unchanged, and a
     * value of the wrong type is logged and ignored. For example, isFirst passed as the string
     * "true" fails the Boolean cast, so isFirst keeps its prior value.
     */
    private void readExtras() {
        Intent _intent = getIntent();
        Bundle _extras = _intent.getExtras();
        if (_extras!= null) {
            if (_extras.containsKey("vode")) {
                try {
                    verifyCode = cast(_extras.get("vode"));
                } catch (ClassCastException e) {
                    Log.e("RegisterVerifyCodeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (_extras.containsKey("phone")) {
                try {
                    phone = ((String) cast(_extras.get("phone")));
                } catch (ClassCastException e) {
                    Log.e("RegisterVerifyCodeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }

            }
            if (_extras.containsKey("isResetPwd")) {
                try {
                    isResetPwd = (Boolean) _extras.get("isResetPwd");
                } catch (ClassCastException e) {
                    Log.e("RegisterVerifyCodeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (_extras.containsKey("isFirst")) {
                try {
                    isFirst = (Boolean) _extras.get("isFirst");
                } catch (ClassCastException e) {
                    Log.e("RegisterVerifyCodeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }

            }
        }
    }

    /**
     * Wrapping the result in a task posted to handler makes the base handling run on the UI
     * thread, whichever thread delivers the result.
     */
    @Override
    public void onVerifyResult(final BaseResult result) {
        handler.post(new RegisterVerifyCodeBaseResultTask(this, result));
    }

    @Override
    public void onSendCodeResult(final VerifycodeResult result) {
        handler.post(new RegisterVerifyCodeResultTask(this, result));
    }

    @Override
    public void showMessage(final String content) {
        handler.post(new RegisterVerifyCodeStringTask(this, content));
    }

    /**
     * Queued on BackgroundExecutor rather than run on the caller's thread; phone and code are
     * captured in the task.
     */
    @Override
    public void verifyCodeInBackground(final String phone, final String code) {
        BackgroundExecutor.execute(new RegisterVerifyCodeTwoStringTask(this, phone, code));
    }

    @Override
    public void sendCodeInBackground() {
        BackgroundExecutor.execute(new RegisterVerifyCodeTask(this));
    }

    /**
     * Bridges for the posted tasks, so they reach the base methods past the overrides above.
     */
    void superOnVerifyResult(BaseResult result) {
        super.onVerifyResult(result);
    }

    void superOnSendCodeResult(VerifycodeResult result) {
        super.onSendCodeResult(result);
    }

    void superShowMessage(String content) {
        super.showMessage(content);
    }

    void superVerifyCodeInBackground(String phone, String code) {
        super.verifyCodeInBackground(phone, code);
    }

    void superSendCodeInBackground() {
        super.sendCodeInBackground();
    }

    /**
     * Only request code 102 is routed, to handleResult; any other code gets just the superclass
     * handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                handleResult(resultCode, data);
                break;
        }
    }

    /**
     * The order matters. initBeans runs before super.onCreate so that extras and services are
     * present, and setContentView runs afterwards because it triggers bindViews and initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        this.setContentView(0x7f0300f8);
    }

    /**
     * Below platform version 5, the first key-down of back (repeat count 0) is turned into
     * onBackPressed. The event is still passed on to the superclass either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.bindViews();
    }

    /**
     * Re-reading extras keeps the fields in step with the newest intent; keys missing from it
     * leave the old values in place.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        this.readExtras();
    }

}
