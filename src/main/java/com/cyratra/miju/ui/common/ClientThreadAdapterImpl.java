package com.cyratra.miju.ui.common;

import android.content.Context;

import com.cyratra.miju.service.MessageSyncService;

/**
 * Builds a ClientThreadAdapter by hand with the shared thread service; refreshAdapter runs once
 * the host's views are bound.
 */
public final class ClientThreadAdapterImpl extends ClientThreadAdapter {

	private ClientThreadAdapterImpl(Context context) {
		super(context);
		// Construction here bypasses @Bean injection, so the shared service is set by hand.
		threadService = MessageSyncService.create(context);
	}

	public static ClientThreadAdapterImpl create(Context context) {
		return new ClientThreadAdapterImpl(context);
	}

	/**
	 * Called from the host's injectViews once its views are bound.
	 */
	public void refreshAdapter() {
		((MessageSyncService) threadService).refresh();
	}
}
