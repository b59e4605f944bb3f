/*
 * Resets the password for the phone number passed in as an extra, in two flows that share
 * progressDialog. Requesting a code first checks through AccountService that the number belongs to
 * a user of type 2. It then fetches a code on a background thread, fills it in if the response
 * carries one and starts a 60-second countdown. Submitting sends the code, phone and new password,
 * and on success opens the main screen. @Background methods hand their results to @UiThread
 * methods, which dismiss the dialog and show toasts, and back navigation opens the login screen.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PhoneIsExistData;
import com.cyratra.miju.api.result.ResetPasswordResult;
import com.cyratra.miju.api.result.Verifycode;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.ResetPasswordRequestModel;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.LoginUI_;
import com.cyratra.miju.ui.MainUI_;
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
 * 重置密码
 */
@EActivity(R.layout.activity_reset_password)
public class ResetPasswordUI extends BaseActivity {
	@ViewById(R.id.label_phone)
	TextView phoneLabel;

	@ViewById
	Button codeButton;
	@ViewById
	EditText codeInput;

	@ViewById
	EditText passwordInput;

	@Bean
	AccountService userService;
	/**
	 * Shown in phoneLabel. The reset request uses this field, while the code request reads
	 * phoneLabel's text.
	 */
	@Extra
	String phone;
	@Extra
	String code;
	ProgressDialog progressDialog;
	SendCodeRequestModel sendCodeModel;
	CodeCountDownTimer countDownTimer;
	@Click
	public void onBackClick() {
		onBackPressed();
	}

	@UiThread
	void onResetResult(ResetPasswordResult result) {
		CommonUtils.dismissDialog(progressDialog);
		// A null result only dismisses the dialog; any non-zero ret shows the server's message and
		// stays on this screen.
		if (result != null && result.getRet() == 0) {
			showToast(result.getMsg());
			// 验证成功进入我的界面
			MainUI_.intentBuilder(this).start();
			finish();
		} else if (result != null) {
			showToast(result.getMsg());
		}
	}
	@UiThread
	void onVerifycodeResult(VerifycodeResult result) {
		CommonUtils.dismissDialog(progressDialog);
		if (result.getRet() == 0) { 
			showToast(result.getMsg());
			//验证验证码回填
			Verifycode data = result.getData();
			if(data!=null&&data.verifycode!=null){
				codeInput.setText(data.verifycode);
			}
			// A 60 s countdown with 1 s ticks, started only after a successful code request.
			countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
			countDownTimer.start();
			codeInput.setOnFocusChangeListener(new CodeFocusListener(this));
		} else {
			showToast(result.getMsg());
		}
	}
	@Background
	void doResetPassword(ResetPasswordRequestModel resetModel) {
		// Starts null so the finally block always reports, letting onResetResult close the dialog
		// whether the call succeeded or threw.
		ResetPasswordResult result = null;
		try {
			result = userService.resetPassword(resetModel);
		} catch (Exception ex) {
			ex.printStackTrace();
			showMessage(ex.getMessage());
		} finally {
			onResetResult(result);
		}
	}
	
	@Background
	void doSendCode(SendCodeRequestModel model) {
		try {
			PhoneIsExistData data = 
					userService.phoneIsExist(model.cellphone).getData();
			// Only an existing user whose userType is 2 gets a code. The dialog stays open into
			// requestVerifycode, which closes it.
			if(data!=null&&data.userExist&&data.userType==2){
				requestVerifycode();
			}else{
				CommonUtils.dismissDialog(progressDialog);
				showMessage("号码不存在");
			}
		} catch (Exception ex) {
			CommonUtils.dismissDialog(progressDialog);
			showMessage(ex.getMessage());
		}
	}

	@UiThread
	void showMessage(String message) {
		showToast(message);
	}

	/**
	 * 提交
	 */
	@Click
	public void onSubmitClick() {
		hideKeyboard();
		ResetPasswordRequestModel resetModel = new ResetPasswordRequestModel();
		resetModel.code = codeInput.getText().toString().trim();
		resetModel.phone = phone;
		resetModel.password = passwordInput.getText().toString().trim();
		try {
			// validate throws on bad input, and its message becomes the toast. No dialog is opened
			// in that case, because the dialog is created only after validation passes.
			resetModel.validate();
			progressDialog = CommonUtils.showProgressDialog(getActivity(),
					"正在重置密码...");
			doResetPassword(resetModel);
		} catch (Exception ex) {
			ex.printStackTrace();
			showToast(ex.getMessage());
		}
	}
	
	@Click
	public void onSendCodeClick() {
		// Clicks are ignored unless the button shows the same label that setupViews gives it.
		if("获取验证码".equals(codeButton.getText().toString().trim())){
			hideKeyboard();
			sendCodeModel = new SendCodeRequestModel();
			// The number is read back from the label, which setupViews filled from the phone
			// extra.
			String telNo = phoneLabel.getText().toString().trim();
			sendCodeModel.cellphone = telNo;
			sendCodeModel.type = 12;
			try {
				sendCodeModel.validate();
				progressDialog = CommonUtils.showProgressDialog(getActivity(),
						"正在发送验证码...");
				doSendCode(sendCodeModel);
			} catch (Exception ex) {
				ex.printStackTrace();
				showToast(ex.getMessage());
			}
		}
	}
	
	@Background
	void requestVerifycode() {
		try {
			VerifycodeResult result = userService
					.getVerifycode(sendCodeModel);
			if (result != null) {
				onVerifycodeResult(result);
			}
		} catch (Exception ex) {
			// Called from a background thread, so the message goes through the UI-thread method.
			showMessage(ex.getMessage());
		}
		// Reached on success, on a null result and after an exception, so the dialog opened by
		// onSendCodeClick closes in every case.
		CommonUtils.dismissDialog(progressDialog);
	}

	@AfterViews
	void setupViews() {
		phoneLabel.setText(phone);
		codeInput.setText(code);
		codeButton.setText("获取验证码");
	}
	
	/**
	 * Opens the login screen and finishes this one before the default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		LoginUI_.createBuilder(this).start();
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
