/*
 * Classifies path strings by case-insensitive prefix: local for "file:", "/mnt" or "/storage", and
 * remote for "http" or "ftp". Blank or null input is neither.
 */
package com.cyratra.miju.util;

import org.springframework.util.StringUtils;

public class PathUtils {
	public static boolean isLocalPath(String path) {
		return (StringUtils.hasText(path))
						&& ((path.toLowerCase().startsWith("file:"))
										|| (path.toLowerCase().startsWith("/mnt"))
										|| (path.toLowerCase().startsWith("/storage")));
	}

	public static boolean isRemoteUrl(String path) {
		return (StringUtils.hasText(path))
						&& ((path.toLowerCase().startsWith("http"))
										|| (path.toLowerCase().startsWith("https"))
										|| (path.toLowerCase().startsWith("ftp")));
	}
}
