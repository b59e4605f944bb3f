package com.cyratra.miju.crawl;

import com.cyratra.miju.exception.ServerException;
import com.cyratra.miju.util.HttpImageDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the images of a crawled page into local files.
 */
public class ImageDownloader {

	/**
	 * Downloads url into target and returns target; an empty url leaves target as it is.
	 */
	public static File download(String url, File target) throws ServerException, IOException {
		byte[] content = HttpImageDownloader.download(url);
		// Null content writes nothing, and the target file is neither created nor changed.
		if (content != null) {
			OutputStream out = new FileOutputStream(target);
			try {
				out.write(content);
			} finally {
				// Closed even when the write fails, so the file handle is not left open.
				out.close();
			}
		}
		return target;
	}
}
