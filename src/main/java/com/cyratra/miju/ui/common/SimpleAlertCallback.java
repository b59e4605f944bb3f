package com.cyratra.miju.ui.common;

/**
 * Callback for the simple alert's confirm and cancel buttons.
 */
public interface SimpleAlertCallback {
	/**
	 * 点击了确定按钮
	 */
	void onConfirm();

	/**
	 * 点击了取消按钮
	 */
	void onCancel();
}
