/*
 * Lets the user edit a signature and saves it to the account off the main thread. The launch extra
 * fills the input, a counter shows how many of 30 characters remain, and then a text watcher is
 * attached. Saving shows a progress dialog, writes through accountService and requests a sync by
 * broadcast. On success it returns the trimmed text with result code 147.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.edit_signature_ui)
public class EditSignatureUI extends BaseActivity
{
	@ViewById EditText signatureInput;
	@ViewById TextView counterView;
	@Extra String signature;
	@Bean AccountService accountService;
	@Bean SyncManager profileService;

	ProgressDialog progressDialog;

	private TextWatcher signatureWatcher = new EditSignatureTextWatcher(this);

	@AfterViews void setupViews()
	{
		if(signature != null)
		{
			signatureInput.setText(signature);
		}

		String signatureStr = signatureInput.getText().toString().trim();
		// The remaining count is 30 minus the trimmed length: a 12-character signature shows 18,
		// and more than 30 characters gives a negative number.
		counterView.setText("" + (30 - signatureStr.length()));
		signatureInput.addTextChangedListener(signatureWatcher);
	}

	@Click public void onCancelClick()
	{
		finish();
	}

	@Click public void onSaveClick()
	{
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在保存...");
		signature = signatureInput.getText().toString().trim();
		AccountModel accountModel = new AccountModel();
		accountModel.setSignature(signature);
		saveSignature(accountModel);
	}

	@Background void saveSignature(AccountModel account)
	{
		boolean success = false;
		try
		{
			success = accountService.updateAccount(account);
            // Sent only when updateAccount returns without throwing, whatever boolean it returns.
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch(Exception ex)
		{
			showMessage(ex.getMessage());
			return;
		} finally
		{
			// The finally block runs even after the return in catch. A failure therefore shows the
			// exception message and then calls onSaveResult(false), which only closes the progress
			// dialog.
			onSaveResult(success);
		}
	}

	@UiThread void showMessage(String message)
	{
		showToast(message);
	}

	@UiThread void onSaveResult(boolean success)
	{
		CommonUtils.dismissDialog(progressDialog);
		if(success)
		{
			showToast("保存成功");
			Intent data = new Intent();
			data.putExtra("signature", signatureInput.getText().toString().trim());
			setResult(147, data);
			finish();
		}
	}
}
