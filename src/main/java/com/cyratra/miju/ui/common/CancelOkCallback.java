/*
 * Cancel-ok sheet events: onFirst fires from the view with id closeButton, onSecond from
 * cancelButton.
 */
package com.cyratra.miju.ui.common;

public interface CancelOkCallback {

	public abstract void onFirst();

	public abstract void onSecond();

}
