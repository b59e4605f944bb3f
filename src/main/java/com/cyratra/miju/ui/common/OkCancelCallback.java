/*
 * Callback reporting which of the ok-cancel dialog's two buttons, primary or secondary, was
 * tapped.
 */
package com.cyratra.miju.ui.common;

public interface OkCancelCallback {
	/**
	 * 点击了第一个按钮
	 */
	void onPrimary();

	/**
	 * 点击了第二个按钮
	 */
	void onSecondary();
}
