/*
 * Three no-argument events, one for each button of the triple-button sheet.
 */
package com.cyratra.miju.ui.common;

public interface TripleButtonDialogCallback {

	public abstract void onFirst();

	public abstract void onSecond();

	public abstract void onThird();

}
