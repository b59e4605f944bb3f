/*
 * Callback reporting a tap on the message dialog's confirm or cancel button.
 */
package com.cyratra.miju.ui.common;

public interface MessageDialogCallback {
	/**
	 * 点击了确定按钮
	 */
	void onConfirm();
	
	/**
	 * 点击了取消按钮
	 */
	void onCancel();
}
