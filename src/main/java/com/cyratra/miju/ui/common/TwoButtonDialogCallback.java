package com.cyratra.miju.ui.common;

/**
 * onFirst is cancel and onSecond is confirm, as wired in TwoButtonDialog2.
 */
public interface TwoButtonDialogCallback {

	public abstract void onFirst();

	public abstract void onSecond();

}
