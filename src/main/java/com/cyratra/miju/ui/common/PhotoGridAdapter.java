package com.cyratra.miju.ui.common;

import android.content.Context;

/**
 * Builds a PhotoAdapter by hand with its root context; afterSetContentView runs once the host's
 * views exist.
 */
public final class PhotoGridAdapter extends PhotoAdapter {

	private PhotoGridAdapter(Context context) {
		// Set by hand here, because nothing injects the @RootContext field into this class.
		this.context = context;
	}

	public static PhotoGridAdapter getInstance(Context context) {
		return new PhotoGridAdapter(context);
	}

	/**
	 * Redraws the grid for the views now bound.
	 */
	public void afterSetContentView() {
		notifyDataSetChanged();
	}
}
