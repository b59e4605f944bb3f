/*
 * Callback the confirm-cancel dialog uses to report which of its two buttons was tapped.
 */
package com.cyratra.miju.ui.common;

public interface ConfirmCancelCallback {
	/**
	 * 点击了确定按钮
	 */
	void onConfirm();

	/**
	 * 点击了取消按钮
	 */
	void onCancel();
}
