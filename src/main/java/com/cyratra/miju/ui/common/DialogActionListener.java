/*
 * Callback for the confirm and cancel buttons of BottomActionDialog.
 */
package com.cyratra.miju.ui.common;

public interface DialogActionListener {

	void onConfirm();

	void onCancel();

}
