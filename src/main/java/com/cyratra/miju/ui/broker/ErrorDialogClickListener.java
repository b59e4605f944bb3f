/*
 * Button handler for the dialog that ShareWeiboWebViewClient shows when a page fails to load; its
 * onClick takes no action of its own.
 */
package com.cyratra.miju.ui.broker;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {

	final ShareWeiboWebViewClient webViewClient;

	ErrorDialogClickListener(ShareWeiboWebViewClient webViewClient) {
		this.webViewClient = webViewClient;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 点击后对话框自行关闭，无需额外处理
	}
}
