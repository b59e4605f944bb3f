/*
 * Handles the blacklist dialog on MyClientHomepageUI. The negative button logs a profiling event
 * and starts the blacklist update with a progress dialog; the positive button just closes the
 * dialog.
 */
package com.cyratra.miju.ui.client;

import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.ui.common.MessageDialog;
import com.cyratra.miju.ui.common.MessageDialogListener;
import com.cyratra.miju.util.CommonUtils;

class BlacklistDialogListener implements MessageDialogListener {
	private final MessageDialog dialog;
	final MyClientHomepageUI ui;

	BlacklistDialogListener(MyClientHomepageUI myclienthomepageui,
			MessageDialog messagedialog) {
		ui = myclienthomepageui;
		dialog = messagedialog;
	}

	public void onNegative() {
		ProfilingAgent.onEvent(ui.getActivity(),
				RequestType.ADD_CUSTOMER_TO_BLACK_LIST.key);
		// With an id of zero or less the dialog stays open, since dismiss is only called inside
		// this branch.
		if (ui.customerId > 0L) {
			ui.updateBlacklist(ui.customerId, false);
			ui.progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "设置中...");
			dialog.dismiss();
			return;
		}
	}

	public void onPositive() {
		dialog.dismiss();
	}
}
