package com.cyratra.miju.ui.common;

import android.content.Context;

/**
 * Builds a ClientListAdapter by hand; refresh runs once the host's views are bound and redraws
 * the rows.
 */
public final class ClientListAdapterImpl extends ClientListAdapter {

	private ClientListAdapterImpl(Context context) {
		super(context);
	}

	/**
	 * Every call builds a new, unshared adapter.
	 */
	public static ClientListAdapterImpl getInstance(Context context) {
		return new ClientListAdapterImpl(context);
	}

	/**
	 * Redraws the rows.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}
}
