/*
 * Handles the two buttons of the clear dialog opened by ClearHousesClickListener, reaching the
 * dialog and the MsgHousesAskUI through that listener.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.common.SimpleAlertCallback;
import com.cyratra.miju.util.CommonUtils;

class ClearHousesDialogListener implements
		SimpleAlertCallback {
	final ClearHousesClickListener clickListener;

	ClearHousesDialogListener(ClearHousesClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onConfirm() {
		clickListener.msgHousesAskUi.loader.dismiss();
	}

	@Override
	public void onCancel() {
		// Only this callback clears: it shows the progress dialog and stores it on the UI before
		// removeClosedThreads runs.
		clickListener.msgHousesAskUi.progressDialog = CommonUtils.showProgressDialog(clickListener.msgHousesAskUi.getActivity(), "清除中...");
		clickListener.msgHousesAskUi.loader.dismiss();
		clickListener.msgHousesAskUi.removeClosedThreads();
	}
}
