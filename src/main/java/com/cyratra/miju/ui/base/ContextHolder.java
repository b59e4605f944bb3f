/*
 * Keeps a constructor-supplied Context in a protected field for subclasses.
 */
package com.cyratra.miju.ui.base;

import android.content.Context;

/**
 * 上下文持有类
 */
public class ContextHolder {

	protected Context	context;
	
	public ContextHolder(Context context) {
		this.context = context;
	}
}
