/*
 * Confirm and cancel events raised by the confirm-message bottom sheet.
 */
package com.cyratra.miju.ui.common;

public interface ConfirmMessageCallback {

	public abstract void onConfirm();

	public abstract void onCancel();

}
