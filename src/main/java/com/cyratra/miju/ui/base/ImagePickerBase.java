/*
 * Shared state and steps for getting an image file to a FileCallback. copyUriToFile streams a
 * picker's content Uri into a new file and delivers it. waitForFile instead polls until imageFile
 * can be read. Both do nothing unless resultCode is RESULT_OK, and delivery is skipped when
 * callback is null.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ImagePickerBase {
	private static final String TAG = ImagePickerBase.class.getSimpleName();

	FileCallback callback;
	File imageFile;

	/**
	 * 回调FileCallback，将文件返回
	 */
	void deliverResult() {
		if (callback != null)
			callback.onFileReady(imageFile);
	}

	/**
	 * 等待文件保存，15秒超时
	 */
	void waitForFile(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			int maxLength = 15000;
			int step = 100;

			// Checks every 100 ms for up to 15000 ms, which is 150 checks. If the file never
			// becomes readable, the method returns without calling back.
			for (int i = 0; i < maxLength; i += step) {
				if (isFileReadable()) {
					deliverResult();

					return;
				}

				SystemClock.sleep(100);
			}
		}
	}

	/**
	 * 保存Uri指向的图片文件
	 */
	void copyUriToFile(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// imageFile is reassigned on each RESULT_OK result before the copy begins.
			imageFile = CommonUtils.getOutputMediaFile(1, ".imgcache");

			Context context = MBApplication.getInstance().getBaseContext();

			try {
				Uri uri = data.getData();
				if (uri != null) {
					String uriStr = uri.toString();
					InputStream is = context.getContentResolver()
							.openInputStream(Uri.parse(uriStr));
					byte[] buff = new byte[1024];
					int len;

					OutputStream outputStream = new FileOutputStream(imageFile);

					// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
					while ((len = is.read(buff)) != -1) {
						outputStream.write(buff, 0, len);
					}

					outputStream.close();
					is.close();

					deliverResult();
				} else {
					AppLogger.logError(TAG, "返回 uri 为空。");
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}

		}
	}

	boolean isFileReadable() {
		boolean fileGood = false;

		try {
			// Any exception, including one from a null imageFile, leaves the result false.
			fileGood = imageFile.canRead();
		} catch (Exception ignored) {
		}

		return fileGood;
	}
}
