/*
 * Two-method callback that reports a confirm or a cancel choice.
 */
package com.cyratra.miju.ui.common;

public interface ChoiceCallback {
	void onConfirm();

	void onCancel();
}
