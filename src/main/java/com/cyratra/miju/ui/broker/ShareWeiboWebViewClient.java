/*
 * Drives a WebView for the share screen: it closes the screen's progress dialog when a page
 * finishes, shows a toast and an error dialog when loading fails, and keeps link navigation inside
 * the same WebView.
 */
package com.cyratra.miju.ui.broker;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareWeiboWebViewClient extends WebViewClient {

	final ShareWeiboUI ui;

	ShareWeiboWebViewClient(ShareWeiboUI ui) {
		this.ui = ui;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (ui.progressDialog.isShowing()) {
			ui.progressDialog.dismiss();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		ui.showToast4("网页加载出错");
		ui.dialog.setTitle("ERROR");
		ui.dialog.setMessage(description);
		ui.dialog.setButton("OK", new ErrorDialogClickListener(this));
		ui.dialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loadUrl tells the WebView the URL was handled here, so no external
		// browser is launched.
		view.loadUrl(url);
		return true;
	}
}
