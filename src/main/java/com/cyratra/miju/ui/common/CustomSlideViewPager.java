/*
 * ViewPager whose scrollTo is ignored unless setScanScroll(true) is called, which blocks the
 * scrolls ViewPager makes itself; scrollToPage jumps to a page through super.scrollTo instead.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.cyratra.miju.app.MBApplication;

public class CustomSlideViewPager extends ViewPager {

	private boolean scanScrollEnabled = false;
	private int currentPage = 0;
	private int pageWidth = MBApplication.getInstance().getDisplayMetrics2().widthPixels;

	public CustomSlideViewPager(Context context) {
		super(context);
	}

	public CustomSlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The offset is screen width times page, e.g. 1080 px and page 2 give x 2160; a request for
	 * the current page, including 0 at the start, does nothing.
	 */
	public void scrollToPage(int count) {
		if (currentPage != count) {
			super.scrollTo(pageWidth * count, 0);
			currentPage = count;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		if (scanScrollEnabled) {
			super.scrollTo(x, y);
		}
	}

	/**
	 * 设置是否可以浏览滑动
	 * @param bl
	 */
	public void setScanScroll(boolean bl) {
		scanScrollEnabled = bl;
	}
}
