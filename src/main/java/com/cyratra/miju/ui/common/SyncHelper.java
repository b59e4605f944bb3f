package com.cyratra.miju.ui.common;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Sync bean held by the new-client screen; the screen calls none of its members.
 */
@EBean
public class SyncHelper {

	/**
	 * Filled by injection, or by SyncHelperFactory.init when the helper is built by hand.
	 */
	@RootContext
	Context context;
}
