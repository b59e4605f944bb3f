/*
 * Callback reporting a tap on the top, middle or bottom button.
 */
package com.cyratra.miju.ui.common;

public interface ThreeButtonCallback {
	/**
	 * 点击了最上面的按钮
	 */
	void onTop();
	
	/**
	 * 点击了中间的按钮
	 */
	void onMiddle();
	
	/**
	 * 点击了最下面的按钮
	 */
	void onBottom();
}
