/*
 * Callback interface through which MessageDialog reports taps on its two buttons.
 */
package com.cyratra.miju.ui.common;

public interface MessageDialogListener {
	/**
	 * 积极事件，如确定
	 */
	public void onPositive();
	
	/**
	 * 消极事件，如取消
	 */
	public void onNegative();
}
