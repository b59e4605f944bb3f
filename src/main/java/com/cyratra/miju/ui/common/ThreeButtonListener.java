package com.cyratra.miju.ui.common;

/**
 * 三个按钮的点击回调
 */
public interface ThreeButtonListener {
	// 第一个按钮
	public void onFirstAction();
	// 第二个按钮
	public void onSecondAction();
	// 第三个按钮
	public void onThirdAction();
}
