/*
 * Callback reporting whether the first or the second choice was tapped.
 */
package com.cyratra.miju.ui.common;

public interface PairChoiceCallback {

	/**
	 * 点击了第一个
	 */
	void onFirst();

	/**
	 * 点击了第二个
	 */
	void onSecond();
}
