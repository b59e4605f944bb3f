/*
 * Confirm and cancel events of the confirm-text sheet, both without arguments.
 */
package com.cyratra.miju.ui.common;

public interface ConfirmTextDialogCallback {

	public abstract void onConfirm();

	public abstract void onCancel();

}
