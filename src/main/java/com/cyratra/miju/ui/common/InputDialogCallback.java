package com.cyratra.miju.ui.common;

/**
 * Callback for the input dialog's confirm and cancel buttons; the text itself is read separately.
 */
public interface InputDialogCallback {
	void onConfirm();

	void onCancel();
}
