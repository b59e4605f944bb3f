/*
 * Three no-argument events raised by the three-button sheet.
 */
package com.cyratra.miju.ui.common;

public interface ThreeButtonCallback2 {

	public abstract void onFirst();

	public abstract void onSecond();

	public abstract void onThird();

}
