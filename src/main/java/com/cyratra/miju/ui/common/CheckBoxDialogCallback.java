/*
 * Ok and cancel events of the check-box dialog, both without arguments.
 */
package com.cyratra.miju.ui.common;

public interface CheckBoxDialogCallback {

	public abstract void onOk();

	public abstract void onCancel();

}
