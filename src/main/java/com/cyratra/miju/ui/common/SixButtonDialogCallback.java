/*
 * One no-argument event per button of the six-button sheet, named by position.
 */
package com.cyratra.miju.ui.common;

public interface SixButtonDialogCallback {

	public abstract void onFourth();

	public abstract void onFifth();

	public abstract void onSixth();

	public abstract void onFirst();

	public abstract void onSecond();

	public abstract void onThird();

}
