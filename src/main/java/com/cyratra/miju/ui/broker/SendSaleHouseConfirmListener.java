/*
 * Acts on the confirmation dialog's two buttons: the first dismisses it, stores a progress dialog
 * on the screen, then sends the text; the second only dismisses.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.common.TwoButtonDialog2;
import com.cyratra.miju.ui.common.TwoButtonDialogCallback;
import com.cyratra.miju.util.CommonUtils;

class SendSaleHouseConfirmListener implements TwoButtonDialogCallback {

	private final TwoButtonDialog2 dialog;
	private final String text;
	final SendSaleHouseToClientUI ui;

	SendSaleHouseConfirmListener(SendSaleHouseToClientUI ui, TwoButtonDialog2 dialog, String text) {
		this.ui = ui;
		this.dialog = dialog;
		this.text = text;
	}

	@Override
	public void onFirst() {
		dialog.dismiss();
		// text must be non-empty, or length minus one below makes substring throw.
		ui.progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "正在发送房源...");
		// 去掉末尾的分隔符
		ui.sendHouses(text.substring(0, text.length() - 1));
	}

	@Override
	public void onSecond() {
		dialog.dismiss();
	}
}
