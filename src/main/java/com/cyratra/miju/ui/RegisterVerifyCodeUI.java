package com.cyratra.miju.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.api.result.BaseResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.ResetPasswordUI_;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Second step of registration and of the password reset: the SMS code sent to phone is typed in
 * and checked, then registration goes on to RegisterUI (request code 102) and the reset to
 * ResetPasswordUI. Code type 11 is registration, 12 the reset.
 */
@EActivity(0x7f0300f8)
public class RegisterVerifyCodeUI extends BaseActivity {

    /**
     * Service beans are used only through the calls below: getVerifycode to send a code and
     * checkCode to check it.
     */
    @Bean
    AccountService accountBean;

    @Bean
    ContactsUploadService cacheService;

    @Bean
    SyncManager settingService;

    /**
     * The code input.
     */
    @ViewById(2131100036)
    TextView countdownText;

    /**
     * Sends the code again; VerifyCodeCountDownTimer shows the seconds left on it.
     */
    @ViewById(2131100442)
    Button sendCodeButton;

    @ViewById(2131100451)
    Button submitButton;

    /**
     * Despite its name, this is the button that submits the code.
     */
    @ViewById(2131100445)
    Button cancelButton;

    /**
     * Shows the phone the code went to.
     */
    @ViewById(2131100448)
    TextView forgetPasswordText;

    @ViewById(2131100450)
    LinearLayout hintLayout;

    /**
     * Title of the screen.
     */
    @ViewById(2131100449)
    TextView phoneHintText;

    @ViewById(2131100447)
    TextView verifyCodeText;

    /**
     * The extra key is "vode". A code passed in is put into the input, and after a successful
     * check this holds the code the server accepted.
     */
    @Extra("vode")
    String verifyCode;

    @Extra
    String phone;

    @Extra
    Boolean isResetPwd = false;

    /**
     * True when phone differs from the last one a code was asked for; only then is a code sent
     * on entry.
     */
    @Extra
    Boolean isFirst = false;

    ProgressDialog progressDialog;

    VerifyCodeCountDownTimer countDownTimer;

    @AfterViews
    void initViews() {
        phoneHintText.setText(isResetPwd ? "找回密码" : "注册");
        forgetPasswordText.setText(phone);
        if (verifyCode != null) {
            countdownText.setText(verifyCode);
        }
        if (isFirst) {
            sendCode();
        }
    }

    /**
     * Both sendCodeInBackground and verifyCodeInBackground send this type, so a code is always
     * checked under the purpose it was sent for.
     */
    int getCodeType() {
        return isResetPwd ? 12 : 11;
    }

    void sendCode() {
        progressDialog = CommonUtils.showProgressDialog(this, "正在获取验证码...");
        sendCodeInBackground();
    }

    @Background
    void sendCodeInBackground() {
        try {
            SendCodeRequestModel request = new SendCodeRequestModel();
            request.cellphone = phone;
            request.type = getCodeType();
            // A failure here or in the request goes to the catch, and no countdown starts.
            request.validate();
            VerifycodeResult result = accountBean.getVerifycode(request);
            // If this throws, showMessage shows the error and the resend button stays usable,
            // because countDownTimer is not replaced.
            result.validateOrThrow();
            onSendCodeResult(result);
        } catch (Exception e) {
            showMessage(e.getMessage());
        }
    }

    /**
     * Starts the 60 s countdown on the resend button.
     */
    @UiThread
    void onSendCodeResult(VerifycodeResult result) {
        CommonUtils.dismissDialog(progressDialog);
        // 60000 ms with a tick every 1000 ms gives 60 one-second steps.
        countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);
        countDownTimer.start();
    }

    /**
     * A message that is empty shows a generic maintenance text.
     */
    @UiThread
    void showMessage(String message) {
        // Every failure path ends here, so the dialog from sendCode or onSubmitClick is always
        // closed before the toast.
        CommonUtils.dismissDialog(progressDialog);
        if (message == null || "".equals(message.trim())) {
            showToast("服务器维护中");
        } else {
            showToast(message);
        }
    }

    /**
     * Ignored while the countdown still runs.
     */
    @Click(2131100442)
    public void onResendClick() {
        // countDownTimer is null until the first successful send, so with isFirst false the first
        // click always sends.
        if (countDownTimer != null && countDownTimer.getRemaining() > 0) {
            return;
        }
        sendCode();
    }

    @Click(2131100445)
    public void onSubmitClick() {
        // Trimmed, so input of only spaces counts as empty and no request is made.
        String code = countdownText.getText().toString().trim();
        if (code.equals("")) {
            showToast("请输入验证码");
            return;
        }
        progressDialog = CommonUtils.showProgressDialog(this, "正在验证...");
        verifyCodeInBackground(phone, code);
    }

    @Background
    void verifyCodeInBackground(String phone, String code) {
        try {
            BaseResult result = accountBean.checkCode(phone, code, getCodeType());
            result.validateOrThrow();
            // Stored on the field before the switch to the UI thread, because onVerifyResult reads
            // the field and not its argument.
            verifyCode = code;
            onVerifyResult(result);
        } catch (Exception e) {
            showMessage(e.getMessage());
        }
    }

    @UiThread
    void onVerifyResult(BaseResult result) {
        CommonUtils.dismissDialog(progressDialog);
        if (isResetPwd) {
            ResetPasswordUI_.builder(this).withPhone(phone).withCode(verifyCode).start();
            // The reset step closes this screen, so Back from ResetPasswordUI does not return
            // here.
            finish();
        } else {
            // Registration keeps this screen open. handleResult closes it only when RegisterUI
            // reports success.
            new RegisterIntentBuilder(this).setPhoneNum(phone).setVerifyCode(verifyCode).startForResult(102);
        }
    }

    /**
     * A finished registration closes this step as well.
     */
    @OnActivityResult(102)
    void handleResult(int resultCode, Intent data) {
        // Any other result, including Back from RegisterUI, leaves this screen open so the user
        // can try again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Click(2131099736)
    public void onBackClick() {
        finish();
    }
}
