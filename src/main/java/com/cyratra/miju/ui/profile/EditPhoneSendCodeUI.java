/*
 * Activity that takes a new phone number and checks with the service that no user has it. It then
 * requests a verification code of type 13 and opens EditPhoneUI_ with the phone and any returned
 * code. onSendClick validates the number and shows a progress dialog, then checkPhoneExists and
 * requestVerifycode run in the background. The UI-thread callbacks dismiss the dialog and report
 * the outcome. When EditPhoneUI_ returns result code 1010, that result is passed on to this
 * activity's caller and the screen closes.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.api.result.PhoneIsExistData;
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
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903302)
public class EditPhoneSendCodeUI extends BaseActivity {

	@ViewById(2131099838)
	TextView labelView;

	@ViewById(2131099913)
	EditText phoneEditText;
	@Bean
	AccountService dataService;
	@Extra
	String phone;

	ProgressDialog progressDialog;
	private SendCodeRequestModel requestModel;

	@AfterViews
	void setupViews() {
		labelView.setText("手机号码");
		phoneEditText.setHint("新手机号");
	}

	@OnActivityResult(1010)
	void onEditPhoneResult(int resultCode, Intent data) {
		// Any other result code leaves this screen open so another number can be tried.
		if (resultCode == 1010) {
			setResult(resultCode, data);
			finish();
		}
	}

	@UiThread
	void onPhoneExists(PhoneIsExistData exists) {
		CommonUtils.dismissDialog(progressDialog);
		showToast("你输入的手机号已存在");
	}

	@UiThread
	void onVerifycodeResult(VerifycodeResult result) {
		CommonUtils.dismissDialog(progressDialog);
		if (result == null || result.getRet() != 0) {
			if (result != null) {
				showToast(result.getMsg());
			} else {
				showToast("请求超时，请重试");
			}
			return;
		}
		// The code extra is set only when the response carries one, and phone is the number
		// onSendClick just validated.
		EditPhoneIntentBuilder builder = EditPhoneUI_.create(this);
		builder.phone(phone);
		Verifycode data = result.getData();
		if (data != null && data.verifycode != null) {
			builder.code(data.verifycode);
		}

		builder.startForResult(1010);
	}

	@Background
	void checkPhoneExists(SendCodeRequestModel model) {
		try {
			PhoneIsExistData exists = dataService.phoneIsExist(model.cellphone)
					.getData();
			if (exists != null && !exists.userExist) {
				requestVerifycode();
			} else {
				onPhoneExists(exists);
			}

		} catch (Exception e) {
			showError(e.getMessage());
		}
	}

	@UiThread
	void showError(String error) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(error);

	}

	@Background
	void requestVerifycode() {
		// There is no catch, so after an exception the finally block still passes null to
		// onVerifycodeResult, which shows the timeout toast.
		VerifycodeResult result = null;
		try {
			result = dataService.getVerifycode(requestModel);
		} finally {
			onVerifycodeResult(result);
		}
	}

	@Click
	public void onCancelClick() {
		finish();
	}

	@Click
	public void onSendClick() {
		// phone is taken from the input before validation, so the builder later uses the number
		// that was checked. If validate throws, no dialog is shown and the exception message is
		// toasted.
		requestModel = new SendCodeRequestModel();
		phone = phoneEditText.getText().toString().trim();
		requestModel.cellphone = phone;
		requestModel.type = 13;
		try {
			requestModel.validate();
			progressDialog = CommonUtils.showProgressDialog(getActivity(),
					"正在发送验证码...");
			checkPhoneExists(requestModel);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(e.getMessage());
		}
	}
}
