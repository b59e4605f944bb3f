/*
 * Callback for ConfirmDialog: onConfirm is called for the confirm button and onCancel for the
 * cancel button.
 */
package com.cyratra.miju.ui.common;

public interface ConfirmListener {
	public void onConfirm();
	public void onCancel();	
}
