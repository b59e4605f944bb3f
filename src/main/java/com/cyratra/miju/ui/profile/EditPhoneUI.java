/*
 * Confirms a phone change with a verification code. It shows the phone and code passed in, starts
 * a PhoneCodeCountDownTimer, can request a fresh code, and submits phone and code to the account
 * service. Network calls run in @Background methods whose finally blocks pass the result, or null
 * after an exception, to a @UiThread handler. That handler dismisses the progress dialog and
 * reports through toasts. A successful update finishes with result code 1010 and the phone in the
 * result intent.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.api.result.Verifycode;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.SendCodeRequestModel;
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

@EActivity(R.layout.fragment_edit_phone)
public class EditPhoneUI extends BaseActivity {
    @Bean
    AccountService dataService;

    @ViewById(R.id.phone)
    TextView phoneView;
    @ViewById
    Button sendCodeButton;
    @ViewById
    EditText codeInput;

    @Extra
    String phone;
    @Extra
    String code;
    /**
     * Holds the phone text on screen when Save was pressed. onSaveClick sets it before updatePhone
     * runs, and onUpdateResult passes it to updateUserPhone on success.
     */
    String oldPhone;

    private ProgressDialog progressDialog;

    @Click
    public void onBackClick() {
        finish();
    }

    /**
     * result can be null when updatePhone threw; an error toast is then shown. The dialog is
     * always dismissed first.
     */
    @UiThread
    void onUpdateResult(UpdateCountResult result) {
        CommonUtils.dismissDialog(progressDialog);
        if (result == null) {
            showToast("修改失败");
            return;
        }
        // ret 0 is the success case: the account service receives oldPhone, and the caller gets
        // the phone extra under "phone" with result code 1010 before this activity finishes.
        if (result.getRet() == 0) {
            showToast("修改成功");
            dataService.updateUserPhone(oldPhone);
            Intent res = new Intent();
            res.putExtra("phone", phone);
            setResult(1010, res);
            finish();
        } else {
            showToast(result.getMsg());
        }
    }

    @UiThread
    void onVerifyCodeResult(VerifycodeResult result) {
        CommonUtils.dismissDialog(progressDialog);
        if (result == null) {
            showToast("发送验证码失败");
            return;
        }
        if (result.getRet() == 0) {
            showToast(result.getMsg());
            Verifycode code = result.getData();
            // A code returned by the service is filled into the input; a missing data object or
            // code leaves the input as it was.
            if(code!=null && code.verifycode != null){
                codeInput.setText(code.verifycode);
            }
            // A new timer is started after every successful send.
            new PhoneCodeCountDownTimer(this,60000,1000).start();
        } else {
            showToast(result.getMsg());
        }
    }

    @Background
    void requestVerifyCode(SendCodeRequestModel sendCodeModel) {
        VerifycodeResult result = null;
        try {
            // If getVerifycode throws, result stays null and the finally block still reports it,
            // so the dialog is dismissed and a toast shown. The exception then continues on the
            // background thread.
            result = dataService.getVerifycode(sendCodeModel);
        } finally {
            onVerifyCodeResult(result);
        }
    }

    @Background
    void updatePhone(String phone, String code) {
        UpdateCountResult result = null;
        try {
            result = dataService.updatePhone(phone, code);
            // The sync broadcast is sent only when updatePhone returned without throwing, whatever
            // ret the result carries.
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } finally {
            onUpdateResult(result);
        }
    }

    @Click
    public void onSaveClick() {
        progressDialog = CommonUtils.showProgressDialog(getActivity(),
                "正在保存...");
        String code = codeInput.getText().toString().trim();
        oldPhone = phoneView.getText().toString().trim();
        // The progress dialog was already shown above, so an empty code closes it again.
        if (code == null || code.equals("")) {
            CommonUtils.dismissDialog(progressDialog);
            showToast("验证码不能为空");
        } else {
            // The update sends the phone extra, not the text on screen; that screen text is kept
            // in oldPhone.
            updatePhone(phone, code);
        }
    }

    @Click
    public void onSendCodeClick() {
        // The click does anything only when the trimmed button text equals this label; any other
        // text ignores the click.
        if(sendCodeButton.getText().toString().trim().equals("获取验证码")) {
            progressDialog = CommonUtils.showProgressDialog(getActivity(),
                    "正在发送验证码...");
            SendCodeRequestModel sendCodeModel = new SendCodeRequestModel();
            sendCodeModel.cellphone = phoneView.getText().toString().trim();
            sendCodeModel.type = 13;
            requestVerifyCode(sendCodeModel);
        }
    }
    @AfterViews
    void initViews() {

        // Runs once views are bound. The timer starts immediately, and phone and code come from
        // the extras, so an absent extra leaves its view empty.
        new PhoneCodeCountDownTimer(this,60000,1000).start();
        phoneView.setText(phone);
        codeInput.setText(code);


    }
}
