package com.cyratra.miju.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyratra.miju.http.AppLogger;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.L;

import java.io.IOException;
import java.io.InputStream;

public class ExifImageDecoder extends BaseImageDecoder {

	private static final String TAG = ExifImageDecoder.class.getSimpleName();

	public ExifImageDecoder(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}

	/**
	 * The stream is opened twice: once to read size and EXIF rotation, then again to decode,
	 * because the first read uses it up. Only the first open is guarded, so the second can throw
	 * IOException.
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
		ImageFileInfo imageInfo = defineImageSizeAndRotation(imageStream,
				imageDecodingInfo.getImageUri());
		BitmapFactory.Options decodingOptions = prepareDecodingOptions(
				imageInfo.imageSize, imageDecodingInfo);
		imageStream = getImageStream(imageDecodingInfo);
		Bitmap decodedBitmap = decodeStream(imageStream, decodingOptions);

		// On a null bitmap the scaling and rotation step is skipped, and null is returned.
		if (decodedBitmap == null) {
			L.e("Image can\'t be decoded [%s]",
					imageDecodingInfo.getImageKey());
		} else {
			decodedBitmap = considerExactScaleAndOrientaiton(decodedBitmap,
					imageDecodingInfo, imageInfo.exif.rotation,
					imageInfo.exif.flipHorizontal);
		}

		return decodedBitmap;
	}

}
