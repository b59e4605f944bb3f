/*
 * Collects registration data into one RegisterRequestModel that lives as long as the screen. The
 * gender dialog and the company, store and district results each write their part as they arrive.
 * submitRegister then adds the phone and code extras, the typed fields and the device id, checks
 * them and sends the request on a background thread. The outcome comes back on the UI thread,
 * which closes the progress dialog and either opens the success screen or shows the error as a
 * toast.
 */
package com.cyratra.miju.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.model.RegisterRequestModel;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.AddServiceDistrictUI_;
import com.cyratra.miju.ui.broker.CompanyUI_;
import com.cyratra.miju.ui.broker.StoreUI_;
import com.cyratra.miju.ui.common.PairChoiceCallback;
import com.cyratra.miju.ui.common.PairChoiceDialog;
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
 * Last step of registration: the broker's name, password, gender, company, store and service
 * districts. AccountService.registerAndLogin registers and stores the session; the success
 * screen follows and this step closes with RESULT_OK. Company, store and districts come back with
 * the result codes 101, 102 and 103.
 */
@EActivity(R.layout.activity_register)
public class RegisterUI extends BaseActivity implements PairChoiceCallback {

    @Bean
    AccountService accountService;

    @Extra("phoneNum")
    String phoneNum;

    @Extra("vode")
    String verifyCode;

    @ViewById
    EditText nameEdit;

    @ViewById
    EditText passwordEdit;

    @ViewById
    EditText repasswordEdit;

    @ViewById
    TextView genderText;

    @ViewById
    TextView companyText;

    @ViewById
    TextView storeText;

    @ViewById
    TextView districtText;

    /**
     * Kept for the whole screen so choices from the dialog and child screens stay until submit; a
     * submit that fails its checks keeps them too.
     */
    RegisterRequestModel request = new RegisterRequestModel();

    PairChoiceDialog genderDialog;

    ProgressDialog progressDialog;

    @AfterViews
    void initViews() {
        // Created here, after the views are bound, so showGenderDialog works only once initViews
        // has run.
        genderDialog = new PairChoiceDialog(this);
        genderDialog.setListener(this);
    }

    @Click(R.id.genderText)
    public void showGenderDialog() {
        genderDialog.show();
    }

    @Override
    public void onFirst() {
        // Gender is stored as a code: 1 for the first choice, 男, and 2 for the second, 女.
        request.sex = 1;
        genderText.setText("男");
        genderDialog.dismiss();
    }

    @Override
    public void onSecond() {
        request.sex = 2;
        genderText.setText("女");
        genderDialog.dismiss();
    }

    @Click(R.id.companyText)
    public void chooseCompany() {
        CompanyUI_.builder(this).start(101);
    }

    @Click(R.id.storeText)
    public void chooseStore() {
        // Passes the store name chosen so far, which is null before the first choice.
        StoreUI_.builder(this).withStoreName(request.storeName).startWithRequestCode(102);
    }

    @Click(R.id.districtText)
    public void chooseDistrict() {
        // Passes the district text now shown and the ids picked so far to the district screen.
        AddServiceDistrictUI_.builder(this)
                .withDistrictName(districtText.getText().toString())
                .withDistrictIds(request.districtIds)
                .withCityzoneIds(request.cityzoneIds)
                .startWithRequestCode(103);
    }

    @Click(R.id.cityUnsupportedText)
    public void onCityUnsupported() {
        showToast("您所在的城市暂未开通服务，敬请期待");
    }

    @Click(R.id.cancelButton)
    public void onCancelClick() {
        finish();
    }

    @OnActivityResult(101)
    void onCompanyResult(int resultCode, Intent data) {
        // The child must answer with result code 101 rather than RESULT_OK; any other code, or a
        // null intent, leaves the company unchanged. A missing companyId reads as 0.
        if (resultCode == 101 && data != null) {
            request.companyId = data.getLongExtra("companyId", 0);
            request.company = data.getStringExtra("company");
            companyText.setText(request.company);
        }
    }

    @OnActivityResult(102)
    void onStoreResult(int resultCode, Intent data) {
        // This only accepts result code 102 with data; a missing storeName extra sets null and
        // empties the text.
        if (resultCode == 102 && data != null) {
            request.storeName = data.getStringExtra("storeName");
            storeText.setText(request.storeName);
        }
    }

    @OnActivityResult(103)
    void onDistrictResult(int resultCode, Intent data) {
        // This only accepts result code 103; each of the four strings is copied, and a missing one
        // becomes null.
        if (resultCode == 103 && data != null) {
            request.districtIds = data.getStringExtra("districtIds");
            request.cityzoneIds = data.getStringExtra("cityzoneIds");
            request.zoneNames = data.getStringExtra("zoneNames");
            request.propertyDistrictNames = data.getStringExtra("propertyDistrictNames");
            districtText.setText(data.getStringExtra("districtName"));
        }
    }

    @Click(R.id.submitButton)
    public void submitRegister() {
        // Phone and code are copied from the extras on every submit, so values refreshed by
        // setIntent reach the next attempt.
        request.phone = phoneNum;
        request.verifyCode = verifyCode;
        request.name = nameEdit.getText().toString().trim();
        request.password = passwordEdit.getText().toString();
        request.repassword = repasswordEdit.getText().toString();
        request.deviceId = MBApplication.getInstance().deviceId;
        try {
            // A failed check shows its message and sends nothing.
            request.validate();
            // The match check runs only after validate passes; "abc123" against "abc124" shows the
            // mismatch toast and sends nothing.
            if (!request.password.equals(request.repassword)) {
                showToast("两次输入的密码不一致");
                return;
            }
            // The dialog is shown before the request so that either outcome method can dismiss it.
            progressDialog = CommonUtils.showProgressDialog(this, "正在注册...");
            requestRegister(request);
        } catch (Exception e) {
            // A check that throws without a message gets a generic fill-in-everything text instead
            // of a null toast.
            showToast(e.getMessage() == null ? "请填写完整的注册信息" : e.getMessage());
        }
    }

    @Background
    void requestRegister(RegisterRequestModel model) {
        try {
            // Both outcomes go through methods that RegisterUI_ posts to the main thread, so this
            // background method touches no views.
            onRegisterResult(accountService.registerAndLogin(model));
        } catch (Exception e) {
            onRegisterFailed(e.getMessage());
        }
    }

    @UiThread
    void onRegisterResult(LoginResult result) {
        CommonUtils.dismissDialog(progressDialog);
        ProfilingAgent.onEvent(this, RequestType.REGISTER.key);
        // request.name holds the trimmed name from this submit, so the success screen gets the
        // name that was registered.
        RegisterSuccessUI_.intentBuilder(this).setRealName(request.name).startForResult(104);
        // RESULT_OK tells the screen that opened this step that registration went through.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A failure without a message shows a generic maintenance text.
     */
    @UiThread
    void onRegisterFailed(String message) {
        CommonUtils.dismissDialog(progressDialog);
        if (message == null || "".equals(message.trim())) {
            showToast("服务器维护中");
        } else {
            showToast(message);
        }
    }
}
