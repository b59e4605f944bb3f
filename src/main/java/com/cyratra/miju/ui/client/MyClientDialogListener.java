/*
 * Handles the yes/no dialog on MyClientHomepageUI. Answering no deletes the client and shows a
 * progress dialog, while answering yes only closes the dialog.
 */
package com.cyratra.miju.ui.client;

import com.cyratra.miju.ui.common.YesNoCallback;
import com.cyratra.miju.ui.common.YesNoDialog;
import com.cyratra.miju.util.CommonUtils;

class MyClientDialogListener implements YesNoCallback {
	private final YesNoDialog dialog;
	final MyClientHomepageUI ui;

	MyClientDialogListener(MyClientHomepageUI myclienthomepageui, YesNoDialog yesnodialog) {
		ui = myclienthomepageui;
		dialog = yesnodialog;
	}

	@Override
	public void onNo() {
		// The delete starts before the progress dialog is shown and before this dialog is
		// dismissed.
		ui.deleteClient();
		ui.progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "请求中...");
		dialog.dismiss();
	}

	@Override
	public void onYes() {
		dialog.dismiss();
	}
}
