package com.cyratra.miju.ui.common;

/**
 * Callback reporting a yes or no answer from the yes-no dialog.
 */
public interface YesNoCallback {
	/**
	 * 点击了是
	 */
	void onYes();

	/**
	 * 点击了否
	 */
	void onNo();
}
