package com.cyratra.miju.app;

import android.graphics.Bitmap;

import com.cyratra.miju.http.AppLogger;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;

public class ExifImageDecoder extends BaseImageDecoder {

	private static final String TAG = ExifImageDecoder.class.getSimpleName();

	public ExifImageDecoder(boolean loggingEnabled) {
		super(loggingEnabled);
	}

	/**
	 * The stream is first opened as a probe: a failure there is logged and gives null. The base
	 * decoder then opens it again to read size and EXIF rotation, and once more to decode; those
	 * opens are not guarded, so they can throw IOException.
	 */
	@Override
	public Bitmap decode(ImageDecodingInfo imageDecodingInfo)
			throws IOException {
		if (imageDecodingInfo == null)
			return null;

		InputStream imageStream;
		try {
			imageStream = getImageStream(imageDecodingInfo);
		}

		catch (IOException e) {
			AppLogger.logError(TAG, e.getMessage());
			return null;
		}
		// The size, EXIF rotation and flip of ImageFileInfo are protected in image-loader 1.8.6, so
		// the probe stream is closed and the base decoder reads them and decodes.
		IoUtils.closeSilently(imageStream);
		return super.decode(imageDecodingInfo);
	}

}
