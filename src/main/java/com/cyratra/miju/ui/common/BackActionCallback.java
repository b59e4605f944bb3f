/*
 * Two-method contract through which the back-action bottom sheet reports its button taps.
 */
package com.cyratra.miju.ui.common;

public interface BackActionCallback {

	public abstract void onCancel();

	public abstract void onConfirm();

}
