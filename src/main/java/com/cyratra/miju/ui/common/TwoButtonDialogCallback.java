package com.cyratra.miju.ui.common;

/**
 * onFirst is confirm and onSecond is cancel, as wired in TwoButtonDialog2.
 */
public interface TwoButtonDialogCallback {

	public abstract void onFirst();

	public abstract void onSecond();

}
