/*
 * Static shortcut to AppLogger.buildTag for building a class's log tag.
 */
package com.cyratra.miju.http;

public final class LogTags {

	public static String getTag(Class<?> clazz) {
		return AppLogger.buildTag(clazz);
	}

}
