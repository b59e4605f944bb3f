/*
 * Four no-argument events named by position, first through fourth.
 */
package com.cyratra.miju.ui.common;

public interface DfCallback {

	public abstract void onFirst();

	public abstract void onSecond();

	public abstract void onThird();

	public abstract void onFourth();

}
