/*
 * File helpers: a blocking byte copy, a depth-first recursive delete, and copyFileAsync, which
 * hands the copy to FileCopyTask.
 */
package com.cyratra.miju.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.springframework.util.MultiValueMap;

public class FileUtils {
	private static final Charset utf8Charset = Charset.forName("UTF-8");

	/**
	 * Returns 0 after copying in 1024-byte chunks, or -1 if any exception is thrown, such as for a
	 * missing source.
	 */
	public static int copyFile(String src, String dst) {
		try {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dst);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			return 0;
		} catch (Exception ex) {
		}
		return -1;
	}

	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles returns null when the directory cannot be listed, and that case is handled
			// like an empty directory.
			if ((files == null) || (files.length == 0)) {
				file.delete();
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i]);
			}
			file.delete();
		}
	}

	/**
	 * Returns 1 as soon as the task is queued, before the copy runs; the copy's outcome is not
	 * passed back.
	 */
	public static int copyFileAsync(String src, String dst) {
		FileCopyTask task = new FileCopyTask(src, dst);
		task.execute(new MultiValueMap[0]);
		return 1;
	}
}
