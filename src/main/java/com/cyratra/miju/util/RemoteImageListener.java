/*
 * An image-loader listener bound to one ImageView at construction; when a load fails it puts the
 * stored drawable resource on that view rather than on the view the loader passes in.
 */
package com.cyratra.miju.util;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Shows the placeholder in the image view when an image fails to load.
 */
public class RemoteImageListener extends SimpleImageLoadingListener {
	private final ImageView imageView;
	private final int placeholderRes;

	public RemoteImageListener(ImageView imageView, int placeholderRes) {
		this.imageView = imageView;
		this.placeholderRes = placeholderRes;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The failed URI and the failure reason are not read, so every failure shows the same
		// placeholder.
		imageView.setImageResource(placeholderRes);
	}
}
