package com.cyratra.miju.ui.common;

import android.view.View;

/**
 * 页签切换监听器
 */
public interface TabSwitchListener {

	/**
	 * 页签切换时触发
	 * @param tabView 当前页签
	 * @param index 页签索引号
	 */
	public void onTabSelected(View tabView, int index);
	/**
	 * Called after onTabSelected on a change, and alone from selectTab.
	 */
	public void onTabClicked(View tabView, int index);
}
