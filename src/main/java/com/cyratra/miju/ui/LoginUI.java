package com.cyratra.miju.ui;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Login with cell phone and password. AccountService.login stores the session and the current
 * user; on success the main screen opens and this one closes.
 */
@EActivity(R.layout.ui_login)
public class LoginUI extends BaseActivity {

    @Bean
    AccountService accountService;

    @ViewById(R.id.user_name)
    EditText userNameEdit;

    @ViewById(R.id.password_ed)
    EditText passwordEdit;

    /**
     * Phone to fill in; without it the last account that logged out is used.
     */
    @Extra
    String userName;

    ProgressDialog progressDialog;

    @AfterViews
    void initViews() {
        // A missing or empty extra falls back to the stored last account, or to an empty string if
        // none was stored.
        if (userName == null || userName.equals("")) {
            userName = MBApplication.getInstance().prefs.getSharedPreferences()
                    .getString("last_account_username", "");
        }
        userNameEdit.setText(userName);
    }

    @Click(R.id.login_btn)
    public void onLoginClick() {
        LoginRequestModel request = new LoginRequestModel();
        request.cellphone = userNameEdit.getText().toString().trim();
        // The password is sent exactly as typed, spaces included; only the phone is trimmed.
        request.password = passwordEdit.getText().toString();
        try {
            // A failed check shows its message and sends nothing.
            request.validate();
            // The dialog is shown only after validation passes, so a rejected form never leaves it
            // open.
            progressDialog = CommonUtils.showProgressDialog(this, "正在登录...");
            requestLogin(request);
        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    @Background
    void requestLogin(LoginRequestModel request) {
        try {
            // Runs off the UI thread; any exception from the service is turned into onLoginFailed
            // with its message.
            onLoginResult(accountService.login(request));
        } catch (Exception e) {
            onLoginFailed(e.getMessage());
        }
    }

    @UiThread
    void onLoginResult(LoginResult result) {
        CommonUtils.dismissDialog(progressDialog);
        // The login event is recorded only on success.
        ProfilingAgent.onEvent(this, RequestType.LOGIN.key);
        MainUI_.intentBuilder(this).start();
        // Closing login means Back from the main screen does not return to this screen.
        finish();
    }

    /**
     * A failure without a message shows a generic maintenance text.
     */
    @UiThread
    void onLoginFailed(String message) {
        CommonUtils.dismissDialog(progressDialog);
        if (message == null || "".equals(message.trim())) {
            showToast("服务器维护中");
        } else {
            showToast(message);
        }
    }

    /**
     * Opens the phone step in password-reset mode with the typed phone.
     */
    @Click(R.id.btnForgetPwd)
    public void onRegisterClick() {
        RegisterPhoneUI_.intentBuilder(this)
                .setPhone(userNameEdit.getText().toString().trim())
                .setResetPwd(true)
                .start();
    }

    @Click(R.id.back_btn)
    public void onBackClick() {
        finish();
    }
}
