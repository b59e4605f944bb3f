/*
 * Concrete activity behind `RegisterPhoneUI`. `onCreate` reads intent extras, fills the service
 * fields and creates the dialogs before the parent's `onCreate`, then sets the layout. That
 * `setContentView` runs `bindViews`, which looks up views, attaches click listeners, runs the
 * services' post-layout hooks and finally `initViews`. `checkPhone` goes to `BackgroundExecutor`,
 * while `showToast2` and `showExistResult` are posted to a main-thread Handler. `sendVcode`,
 * `code$exist` and `showMessage` are where those runnables re-enter the parent logic.
 * `onActivityResult` routes request codes 2 and 101, and `setIntent` re-reads extras.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PhoneIsExistData;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class RegisterPhoneUI_
        extends RegisterPhoneUI {
    private Handler handler_ = new Handler();

    public static RegisterPhoneIntentBuilder intentBuilder(Context context) {
        return new RegisterPhoneIntentBuilder(context);
    }

    /**
     * The cast is unchecked here; a wrong type surfaces as `ClassCastException` at the caller's
     * assignment. That assignment sits inside the caller's `try`, so the exception is caught
     * there.
     */
    @SuppressWarnings("unchecked")
    private <T> T castExtra(Object extra) {
        return (T) extra;
    }

    /**
     * Extras are injected first, so `phone` and `resetPwd` are set before `initViews` runs from
     * `setContentView`. The dialogs are created here, ahead of any view binding.
     */
    private void initBeans(Bundle savedInstanceState) {
        injectExtras();
        userService = ServiceManager.getInstance(this);
        phoneCheckService = AccountServiceImpl.getInstance(this);
        settingsBean = ServiceHub.getInstance(this);
        initDialogs();
    }

    @Override
    public void checkPhone(SendCodeRequestModel request) {
        BackgroundExecutor.execute(new SendCodeRunnable(this, request));
    }

    @Override
    public void showToast2(String message) {
        handler_.post(new RegisterPhoneMessageRunnable(this, message));
    }

    @Override
    public void showExistResult(PhoneIsExistData existResult) {
        handler_.post(new PhoneExistRunnable(this, existResult));
    }

    /**
     * Bridge for SendCodeRunnable.
     */
    void sendVcode(SendCodeRequestModel request) {
        super.checkPhone(request);
    }

    /**
     * Bridge for PhoneExistRunnable.
     */
    void code$exist(PhoneIsExistData existResult) {
        super.showExistResult(existResult);
    }

    /**
     * Bridge for RegisterPhoneMessageRunnable.
     */
    void showMessage(String message) {
        super.showToast2(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        // The parent's `onCreate` runs with the services and extras already in place. The layout
        // is set only afterwards, which is what triggers `bindViews`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && (SdkVersionHelper.getSdkInt() < 5)) {

            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * `super` runs first, then the request code selects the handler. Codes other than 2 and 101
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                handleActivityResult(resultCode, data);
                break;

            case 101:
                handleBackResult(resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * Each view field gets null if its id is missing from the layout, and a click listener is
     * attached only to views that are found. `initViews` runs last because it reads `optionPanel`
     * and `phoneInput`.
     */
    private void bindViews() {
        agreeCheck = (CheckBox) findViewById(R.id.activity_register_agree_cb);
        titleView = (TextView) findViewById(R.id.layout_actionbar_single_title_tv);
        tipView = (TextView) findViewById(R.id.activity_register_tips_tv);
        optionPanel = (LinearLayout) findViewById(R.id.activity_register_agree_layout);
        submitView = (TextView) findViewById(R.id.register_submit_tv);
        phoneInput = (TextView) findViewById(R.id.activity_register_phone_tv);

        View view_ = findViewById(R.id.register_submit_tv);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterPhoneBackClickListener(this));
        }

        view_ = findViewById(R.id.activity_register_agree_layout);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterPhoneViewClickListener(this));
        }

        view_ = findViewById(R.id.common_next_step_btn);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterPhoneNextClickListener(this));
        }

        view_ = findViewById(R.id.share_iv);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterPhoneSubmitClickListener(this));
        }

        ((ServiceManager) userService).upSync();
        ((AccountServiceImpl) phoneCheckService).afterSetContentView();
        ((ServiceHub) settingsBean).refresh();

        initViews();
    }

    /**
     * The extra key `isResetPwd` fills the `resetPwd` field. A missing key leaves the field
     * default (`phone` null, `resetPwd` false). A wrong type is logged and leaves the field
     * unchanged.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("phone")) {
                try {
                    phone = castExtra(extras_.get("phone"));
                } catch (ClassCastException e) {
                    Log.e("RegisterPhoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isResetPwd")) {
                try {
                    resetPwd = ((Boolean) extras_.get("isResetPwd")).booleanValue();
                } catch (ClassCastException e) {
                    Log.e("RegisterPhoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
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

    /**
     * A new intent updates `phone` and `resetPwd` only; the views are not re-initialized from
     * them.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras();
    }

}
