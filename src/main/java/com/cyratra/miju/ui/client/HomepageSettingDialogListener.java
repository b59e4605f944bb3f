/*
 * Handles the blacklist dialog on ClientHomepageUI. The negative button starts the blacklist
 * update with a progress dialog, and the positive button only closes the dialog.
 */
package com.cyratra.miju.ui.client;

import com.cyratra.miju.ui.common.MessageDialog;
import com.cyratra.miju.ui.common.MessageDialogListener;
import com.cyratra.miju.util.CommonUtils;

class HomepageSettingDialogListener implements MessageDialogListener {
	private final MessageDialog dialog;
	final ClientHomepageUI ui;

	HomepageSettingDialogListener(ClientHomepageUI clienthomepageui, MessageDialog messagedialog) {
		ui = clienthomepageui;
		dialog = messagedialog;
	}

	public void onNegative() {
		// A client id of zero or less leaves the dialog open, because dismiss is called only
		// inside this branch.
		if (ui.clientId > 0L) {
			ui.setBlacklistInBackground(ui.clientId, false);
			ui.requestDialog = CommonUtils.showProgressDialog(ui.getActivity(), "设置中...");
			dialog.dismiss();
			return;
		}
	}

	public void onPositive() {
		dialog.dismiss();
	}
}
