/*
 * Image downloader for the image loader, set up with fixed network timeouts.
 */
package com.cyratra.miju.app;

import android.content.Context;

import com.cyratra.miju.service.RestClientProxy;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class CustomImageDownloader extends BaseImageDownloader {

	private static final String TAG = CustomImageDownloader.class.getSimpleName();

	public CustomImageDownloader(Context context,RestClientProxy client) {
		// In the order the base constructor takes them: a 10000 ms connect timeout and a 60000 ms
		// read timeout.
		super(context,10000,60000);
	}

}
