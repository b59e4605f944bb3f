package com.cyratra.miju.ui.common;

import android.content.Context;

/**
 * Builds a SyncHelper by hand; init fills in the root context.
 */
public final class SyncHelperFactory extends SyncHelper {

	private Context context_;

	private SyncHelperFactory(Context context) {
		this.context_ = context;
	}

	public static SyncHelperFactory create(Context context) {
		return new SyncHelperFactory(context);
	}

	public void init() {
		// Until init runs, the inherited context stays null.
		context = context_;
	}
}
