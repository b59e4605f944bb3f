/*
 * Ok and cancel events of the two-button action sheet.
 */
package com.cyratra.miju.ui.common;

public interface TwoButtonActionCallback {

	public abstract void onOk();

	public abstract void onCancel();

}
