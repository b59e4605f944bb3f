/*
 * Callback for a share confirmation dialog on the broker profile: confirming launches the
 * BrokerWeiboUI_ screen and dismisses the dialog, while cancelling replaces it with a
 * ConfirmMessageDialog answered by UnbindDialogListener.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.ui.common.ConfirmMessageDialog;
import com.cyratra.miju.ui.common.ConfirmTextDialog;
import com.cyratra.miju.ui.common.ConfirmTextDialogCallback;
import com.cyratra.miju.ui.share.BrokerWeiboUI_;

class ShareDialogListener implements ConfirmTextDialogCallback {
	private final ConfirmTextDialog dialog;

	final BrokerProfileFragment owner;

	ShareDialogListener(BrokerProfileFragment owner, ConfirmTextDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		BrokerWeiboUI_.createBuilder(owner.getActivity()).launch();
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(
				owner.getActivity());
		UnbindDialogListener callback = new UnbindDialogListener(this,
				confirmDialog);
		// The callback is set before show, and the text dialog is dismissed first, so only one
		// dialog is visible at a time.
		confirmDialog.setCallback(callback);
		dialog.dismiss();
		confirmDialog.show();
	}
}
