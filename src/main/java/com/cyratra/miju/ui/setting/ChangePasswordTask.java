/*
 * Runs a password change off the main thread: onPreExecute shows a progress dialog, doInBackground
 * calls the activity's userService through changePassword, and onPostExecute dismisses the dialog,
 * then either shows a success toast and closes the activity or shows the stored exception's
 * message.
 */
package com.cyratra.miju.ui.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cyratra.miju.util.CommonUtils;

class ChangePasswordTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * Set only when updatePassword throws, just before changePassword returns false, so
	 * showResult's failure branch always finds a non-null exception here.
	 */
	Exception error;
	ProgressDialog progressDialog = null;
	final UpdatePasswordUI activity;
	private final String oldPassword;
	private final String newPassword;

	ChangePasswordTask(UpdatePasswordUI activity, String newPassword, String oldPassword) {
		this.activity = activity;
		this.oldPassword = newPassword;
		this.newPassword = oldPassword;
	}

	protected Boolean changePassword(Void... params) {
		try {
			activity.userService.updatePassword(oldPassword, newPassword);
		} catch (Exception e) {
			error = e;
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return changePassword(params);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = CommonUtils.showProgressDialog(
				activity.getActivity(), "正在修改密码，请稍后...");
	}
	
	protected void showResult(Boolean ret) {

		CommonUtils.dismissDialog(progressDialog);

		if (ret) {
			activity.showToast("修改密码成功");
			activity.finish();
		} else {
			activity.showToast(error.getMessage());
		}
	}

	@Override
	protected void onPostExecute(Boolean ret) {
		showResult(ret);
	}
}
