/*
 * Base BaseAdapter holding a list of items, with append helpers and count and lookup methods that
 * tolerate errors. setItems replaces the list reference and creates the view cache, so
 * getCachedView and cacheView may be used only after setItems has run.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	private SparseArray<View> viewCache;
	public ListBaseAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<T>();
	}
	
	public View getCachedView(int position) {
		return this.viewCache.get(position);
	}
	
	public void cacheView(int position, View v) {
		this.viewCache.put(position, v);
	}
	
	public void addItem(T item) {
		// Null items are skipped.
		if (item != null) {
			this.items.add(item);
		}
	}
		
	/**
	 * 设置子项目，同时重建视图缓存
	 * @param items 子项目集合
	 */
	public void setItems(List<T> items) {
		// The given list is stored, not copied, so later changes to it show in the adapter.
		this.items = items;
		this.viewCache = new SparseArray<View>();
	}
	
	/**
	 * 追加子项目
	 * @param items
	 */
	public void addItems(List<T> items) {
		if (items != null) {
			this.items.addAll(items);
		}
	}
	
	public List<T> getItems() {
		return items;
	}
	
	@Override
	public int getCount() {
		int len = 0;
		try {
			// A null list, as after setItems(null), yields a count of 0.
			len = this.items.size();
		} catch (Exception e) {
		}
		return len;
	}
	
	@Override
	public T getItem(int position) {
		T item = null;
		try {
			// Out-of-range positions return null instead of throwing.
			item = this.items.get(position);
		} catch (Exception e) {
		}
		return item;
	}
}
