/*
 * Callback for TwoButtonDialog: onConfirm is called for the confirm button and onCancel for the
 * cancel button.
 */
package com.cyratra.miju.ui.common;

public interface TwoButtonListener {
	public void onConfirm();
	public void onCancel();	
}
