package com.cyratra.miju.ui.common;

/**
 * Told when a PullToRefreshView is pulled down past its header and released.
 */
public interface OnHeaderRefreshListener {

	/**
	 * Called once a pull past the header is released; end the refresh with
	 * view.onHeaderRefreshComplete().
	 */
	void onHeaderRefresh(PullToRefreshView view);
}
