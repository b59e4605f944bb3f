/*
 * Runs a subclass's runTask on a background thread, with an optional progress dialog and a toast
 * when it finishes. onPreExecute shows the dialog only if a message was set beforehand through
 * setMessage2. doInBackground goes through runSafely, which turns any exception into a false
 * result and keeps the exception. onPostExecute then dismisses the dialog and shows successMessage
 * on true, or an error text on false.
 */
package com.cyratra.miju.ui.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public abstract class BaseDialogTask<Params, Progress> extends
		AsyncTask<Params, Progress, Boolean> {

	protected ProgressDialog progressDialog;
	protected Exception exception;
	protected String errorMessage;
	protected String successMessage;
	protected String message;
	protected Context context;

	public BaseDialogTask(Context context) {
		this.context = context;
	}

	private void toastSuccess() {
		if (successMessage != null)
			showToast(successMessage);
	}

	/**
	 * With errorMessage set, the exception text is added after a comma unless it is empty or
	 * "index" appears after its first character; for example "Save failed" and "timeout" give
	 * "Save failed,timeout". Without errorMessage, the exception's own message is shown.
	 */
	protected void showError() {
		if (errorMessage != null) {
			if (exception != null && exception.getMessage() != null && exception.getMessage().indexOf("index") <= 0  && exception.getMessage().length() > 0) {
				showToast(errorMessage
						+ ","
						+ (exception != null ? (exception.getMessage())
								: ""));
			} else {
				showToast(errorMessage);
			}
		} else if (exception != null && exception.getMessage() != null) {
			if( exception.getMessage().indexOf("index") > 0) showToast(errorMessage);
			else if(errorMessage != null)showToast(errorMessage
					+ (exception != null ? (exception.getMessage())
							: ""));
			else showToast(exception.getMessage());
		}
	}

	protected void dismissDialog(ProgressDialog progressDialog) {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	protected void finish(Boolean result) {
		dismissDialog(progressDialog);
		if (result)
			toastSuccess();
		else
			showError();
		super.onPostExecute(result);
	}

	protected void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	protected abstract void runTask(Params... arg0);

	/**
	 * Returns null and shows nothing when no message or context is set; the dialog can be
	 * cancelled with back but not by a touch outside it.
	 */
	protected ProgressDialog createProgressDialog(String message) {
		ProgressDialog dialog = null;
		if (message != null && context != null) {
			dialog = new ProgressDialog(context);
			dialog.setMessage(message);
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		return dialog;
	}

	/**
	 * An exception from runTask is stored in exception for showError and makes the result false; a
	 * normal return gives true.
	 */
	protected Boolean runSafely(Params... param) {
		boolean result = false;
		try {
			runTask(param);
			result = true;
		} catch (Exception ex) {
			exception = ex;
			ex.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	protected Boolean doInBackground(Params... params) {
		return runSafely(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finish(result);
	}

	/**
	 * 任务开始前初始化参数信息
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = createProgressDialog(message);
	}

	public void setMessage2(String msg) {
		message = msg;
	}

	public void setSuccessMessage(String msg) {
		successMessage = msg;
	}

}
