/*
 * Tracks which tab of a fixed set is selected, turning taps on tab views into selection changes
 * and TabSwitchListener callbacks. Every registered tab view shares one TabClickListener, which
 * maps the view to its index through viewIndexMap and calls handleClick. selectTab changes the
 * selection from code and records the index in preferences. The tabs array is indexed directly, so
 * at least one tab is required.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.prefs.MijuPreferences;

import java.util.HashMap;

/**
 * 页签切换器，实现view和fragment的关联，同时记录页签的状态
 */
public class TabSwitcher {

	private static final String logTag = TabSwitcher.class.getSimpleName();
	
	// 页签切换监听器
	private TabSwitchListener listener;
	
	// 页签状态
	private boolean enabled = true;

	// 所有页签
	private TabItem[] tabs;

	// 被选中的页签
	private TabItem selectedTab;

	/**
	 * Maps each tab view to its position in tabs; filled once by registerTabs.
	 */
	HashMap<View, Integer> viewIndexMap;

	private TabClickListener clickListener;

	MijuPreferences tabHistory;

	/**
	 * 构造方法
	 * @param tabs 一组协调的页签
	 */
	public TabSwitcher(TabItem... tabs) {
		this.tabs = tabs;
		
		// 获得首选项对象，用于记录选中的页签
		MBApplication app = MBApplication.getInstance();
		Context context = app.getBaseContext();
		// The preferences are built from the application's base context. initState must run before
		// registerTabs, which uses the map and the click listener that initState creates.
		tabHistory = new MijuPreferences(context);
		// 初始化各项数据
		initState();
		
		// 关联界面各项组件的事件
		registerTabs(tabs);
	}
	
	/**
	 * 关联各页签的点击处理事件
	 * @param tabs 协调的页签组
	 */
	private void registerTabs(TabItem... tabs) {
		int len = tabs.length;
		// 建立视图与索引的映射
		for (int i = 0; i < len; i++) {
			viewIndexMap.put(tabs[i].getView(), i);
			tabs[i].getView().setOnClickListener(clickListener);
		}
	}

	/**
	 * 初始化内部的各项状态
	 */
	private void initState() {
		this.viewIndexMap = new HashMap<View, Integer>();
		// 新建Tab的单击事件属性
		this.clickListener = new TabClickListener(this);
	}

	public TabItem getSelectedTab() {
		return this.selectedTab;
	}
	
	public TabItem getTab(int index) {
		return this.tabs[index];
	}
	
	public TabItem getTabByView(View view) {
		// 找不到对应的页签时返回第一个页签
		TabItem tabItem = tabs[0];
		int len = tabs.length;
		for (int i = 0; i < len; i++) {
			if (view == tabs[i].getView()) {
				tabItem = tabs[i];
				break;
			}
		}
		return tabItem;
	}
	
	public void setListener(TabSwitchListener listener) {
		this.listener = listener;
	}
	
	/**获得页签索引值*/
	public int getSelectedIndex() {
		// Returns 0 both for the first tab and when nothing has been selected yet.
		int index = 0;
		for (int i = 0; i < tabs.length; i++) {
			if (selectedTab == tabs[i]) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	public void selectTab(int index) {
		// Without a listener this only defaults the selection; the new index is neither applied
		// nor stored. onTabClicked receives the previously selected tab's view together with the
		// new index.
		if (selectedTab == null) {
			selectedTab = tabs[0];
		}
		if (listener != null) {
			listener.onTabClicked(selectedTab.getView(), index);
			// 触发完事件，再执行变量赋值
			selectedTab = tabs[index];
			this.tabHistory.clientType().put(index);
		}
	}
	
	void handleClick(int index, View view) {
		
		if (selectedTab == null) {
			selectedTab = tabs[0];
		}
		
		// Compares the selected tab's index with the tapped one. For tabs A, B and C with A
		// selected, tapping C gives 0 versus 2, so A is deselected and C is selected. The listener
		// then gets onTabSelected and then onTabClicked, both with index 2.
		if (viewIndexMap.get(selectedTab.getView()).equals(index)) {
			AppLogger.trace(logTag, "点击了当前已选中了按钮，状态不变");
		} else {
			AppLogger.trace(logTag, "切换了按钮，状态改变");
			// 取消当前页签的选中状态
			selectedTab.getView().setSelected(false);
			// 变量的赋值安排在触发事件之前
			selectedTab = getTabByView(view);

			
			// 设置新页签的选中状态
			selectedTab.getView().setSelected(true);
			if (listener != null) {
				int viewIndex = viewIndexMap.get(view);
				// 触发切换事件
				listener.onTabSelected(selectedTab.getView(), viewIndex);
				// 触发点击事件
				listener.onTabClicked(selectedTab.getView(), viewIndex);
			}
		}
	}
	
	public int getTabCount() {
		return tabs.length;
	}
}
