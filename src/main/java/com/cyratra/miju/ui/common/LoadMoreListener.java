package com.cyratra.miju.ui.common;

/**
 * Told when a PullToRefreshView is pulled up past its footer and released. Implementers name the
 * event onLoadMore or onFooterRefresh and define one of the two; each hands on to the other.
 */
public interface LoadMoreListener {

	/**
	 * An implementer must override one of the two. Overriding neither makes them call each other
	 * until StackOverflowError.
	 */
	default void onLoadMore(PullToRefreshView view) {
		onFooterRefresh(view);
	}

	default void onFooterRefresh(PullToRefreshView view) {
		onLoadMore(view);
	}
}
