/*
 * Phone-number step of either registration or password reset, chosen by `resetPwd`. `onNextClick`
 * builds a `SendCodeRequestModel`, validates it, shows a progress dialog and calls `checkPhone`,
 * which runs in the background. `checkPhone` asks `phoneCheckService` whether the number exists,
 * then opens the verification-code screen, shows a toast, or passes the result to
 * `showExistResult` on the UI thread to pick a dialog. The verification screen is started with
 * request code 2, and its result can switch `resetPwd`.
 */
package com.cyratra.miju.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PhoneIsExistData;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.ActionDialog;
import com.cyratra.miju.ui.common.ConfirmCancelDialog;
import com.cyratra.miju.ui.common.TwoButtonActionDialog;
import com.cyratra.miju.ui.setting.ClausePrivacyUI_;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register_phone)
public class RegisterPhoneUI extends BaseActivity {

    @Bean
    SyncManager userService;

    @Bean
    ContactsUploadService settingsBean;

    @ViewById(R.id.activity_register_phone_tv)
    TextView phoneInput;

    @ViewById(R.id.activity_register_agree_cb)
    CheckBox agreeCheck;

    @ViewById
    LinearLayout optionPanel;

    @ViewById
    TextView titleView, tipView, submitView;

    @Extra
    String phone;

    @Extra
    boolean resetPwd;

    ProgressDialog progressDialog;

    @Bean
    AccountService phoneCheckService;

    /**
     * Number last sent to the verification screen. `openVerifyCode` compares against it: a
     * different number is sent with `first` set to true, a repeated one with false.
     */
    String lastCellphone = "";

    boolean canRequest = true;

    SendCodeRequestModel sendCodeRequest;

    /**
     * Only reset mode changes the layout here. It hides the agreement panel, then either prefills
     * the passed phone or shows a hint when none was passed.
     */
    @AfterViews
    void initViews() {
        if (resetPwd) {
            optionPanel.setVisibility(View.GONE);
            if (phone == null || phone.equals("")) {
                phoneInput.setHint("请输入注册手机号");
            } else {
                phoneInput.setText(phone);
            }
        }
    }

    /**
     * Request code 2 matches `openVerifyCode`. Result code 1 copies `isResetPwd` from `data`,
     * which is expected to be non-null in that case.
     */
    @OnActivityResult(2)
    void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == 1) {
            resetPwd = data.getBooleanExtra("isResetPwd", false);
        }
    }

    /**
     * Makes the whole agreement row toggle the checkbox.
     */
    @Click(R.id.activity_register_agree_layout)
    void onAgreeClick(View view) {
        if (agreeCheck.isChecked()) {
            agreeCheck.setChecked(false);
        } else {
            agreeCheck.setChecked(true);
        }
    }

    @UiThread
    void showExistResult(PhoneIsExistData existResult) {
        CommonUtils.dismissDialog(progressDialog);
        // Only an existing user with `userType` 2 gets the login-redirect dialog. A null result,
        // or any other existing user, gets the new-user dialog.
        if (existResult != null && existResult.userExist && existResult.userType == 2) {
            resetDialog.setListener(new LoginRedirectListener(this));
            resetDialog.show();
        } else {
            newUserDialog.setListener(new RegisterPhoneDialogListener(this));
            newUserDialog.show();
        }
    }

    /**
     * Decision table. If the number is not registered: reset mode toasts an error, registration
     * mode opens verification. If the number exists, or the result is null: reset mode opens
     * verification, registration mode calls `showExistResult`. `showExistResult` dismisses the
     * progress dialog itself; the other branches dismiss it here.
     */
    @Background
    void checkPhone(SendCodeRequestModel request) {
        try {
            PhoneIsExistData existResult = phoneCheckService.phoneIsExist(request.cellphone).getData();

            if (existResult != null && !existResult.userExist) {
                if (resetPwd) {
                    showToast2("该账号尚未注册！");
                    progressDialog.dismiss();
                } else {
                    openVerifyCode();
                    progressDialog.dismiss();
                }

            } else {
                if (resetPwd) {
                    openVerifyCode();
                    progressDialog.dismiss();
                } else {
                    showExistResult(existResult);
                }

            }
        } catch (Exception e) {
            // Any failure, including one from `getData()`, dismisses the dialog. The exception
            // message is toasted, or a fixed fallback text when the message is null or blank.
            CommonUtils.dismissDialog(progressDialog);
            if (e.getMessage() == null || "".equals(e.getMessage().trim())) {
                showToast2("服务器维护中");
            } else {
                showToast2(e.getMessage());
            }
        }
    }

    /**
     * Exists so background code can show a toast; `RegisterPhoneUI_` posts it to the main thread.
     */
    @UiThread
    void showToast2(String message) {
        showToast(message);
    }

    /**
     * `RESULT_OK` from request 101 closes this screen as well.
     */
    @OnActivityResult(101)
    void handleBackResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    ConfirmCancelDialog resetDialog;

    ActionDialog newUserDialog;

    /**
     * Runs once, before views are bound. The same two dialogs are reused across attempts;
     * `showExistResult` replaces their listener each time.
     */
    @AfterInject
    void initDialogs() {
        resetDialog = new ConfirmCancelDialog(this);
        newUserDialog = new ActionDialog(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Click
    public void onPrivacyClick() {
        ClausePrivacyUI_.builder(this.getActivity()).start();
    }

    /**
     * In reset mode this opens the login screen and closes this one. In registration mode it shows
     * a two-button dialog whose callback gets both this activity and the dialog.
     */
    @Click
    public void onLoginClick() {
        if (resetPwd) {
            LoginUI_.createBuilder(this.getActivity()).start();
            onBackPressed();
        } else {
            TwoButtonActionDialog dialog = new TwoButtonActionDialog(getActivity());
            dialog.setCallback(new PhoneDialogListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * `phone` is overwritten with the trimmed input, and `openVerifyCode` later sends that value.
     * Type 12 marks reset and type 11 registration. Only registration requires the agreement box,
     * and that check happens before validation. If `validate()` throws, its message is toasted and
     * no progress dialog is shown.
     */
    @Click
    public void onNextClick() {
        sendCodeRequest = new SendCodeRequestModel();

        phone = phoneInput.getText().toString().trim();

        sendCodeRequest.cellphone = phone;

        if (resetPwd) {
            sendCodeRequest.type = 12;
        } else {
            sendCodeRequest.type = 11;
            if (!agreeCheck.isChecked()) {
                showToast("请勾选阅读并同意用户服务协议");
                return;
            }
        }

        try {
            sendCodeRequest.validate();

            progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在获取验证码...");
            checkPhone(sendCodeRequest);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    /**
     * Example: requests for number A, then A again, then B send `first` as true, false, true. The
     * screen is started with request code 2, which `handleActivityResult` handles.
     */
    void openVerifyCode() {
        RegisterVerifyCodeIntentBuilder intentBuilder = RegisterVerifyCodeUI_.intentBuilder(getActivity());

        if (!sendCodeRequest.cellphone.equals(lastCellphone)) {
            lastCellphone = sendCodeRequest.cellphone;
            intentBuilder.withFirst(true);
        } else {
            intentBuilder.withFirst(false);
        }

        if (resetPwd) {
            intentBuilder.withResetPassword(true);
        } else {
            intentBuilder.withResetPassword(false);
        }
        intentBuilder.withPhone(phone);

        intentBuilder.start(2);
    }

}
