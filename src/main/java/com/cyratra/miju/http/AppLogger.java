/*
 * Static logging helpers that prefix each message with its tag and ":::" and send it to a
 * microlog4android logger at error, warn or info level, while logDebug writes to Android's Log.
 * trace has an empty body, so trace and both log overloads produce no output. Each helper that
 * takes a message ignores a null one.
 */
package com.cyratra.miju.http;

import android.util.Log;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;

/**
 *
 * 日志构造器
 */
public class AppLogger {

	private final static Logger logger = LoggerFactory.getLogger(AppLogger.class);

	// 日志 TAG
	String tag = null;

	public AppLogger(String TAG) {
		this.tag = TAG;
	}

	/**
	 * For example, SyncReceiver.class gives "miju_broker-SyncReceiver".
	 */
	public static String buildTag(Class<?> clazz) {
		StringBuilder sb = new StringBuilder();
		sb.append("miju_broker").append("-").append(clazz.getSimpleName());
		return sb.toString();
	}

	public static void trace(String tag, String msg) {
	}

	/**
	 * The text passes through logError, which prepends the tag and ":::", so it reads tag, six
	 * colons, msg, followed by the exception's message and cause on CRLF-separated lines; e must
	 * not be null.
	 */
	public static void logException(String tag, String msg, Exception e) {
		if (msg != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(":::");
			builder.append(msg);
			builder.append("\r\n");
			builder.append(e.getMessage());
			builder.append("\r\n");
			builder.append(e.getCause());
			logError(tag, builder.toString());
		}
	}

	public static void logError(String tag, String msg) {

		if (msg != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(tag);
			builder.append(":::");
			builder.append(msg);
			logger.error(builder.toString());
		}
	}

	public static void logWarn(String tag, String msg) {
		if (msg != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(tag);
			builder.append(":::");
			builder.append(msg);
			logger.warn(builder.toString());
		}
	}

	public static void logInfo(String tag, String msg) {
		if (msg != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(tag);
			builder.append(":::");
			builder.append(msg);
			logger.info(builder.toString());
		}
	}

	public static void logDebug(String tag, String msg) {
		if (msg != null) {

			Log.d(tag, msg);
		}
	}

	public static void log(String tag, String msg) {
		if (msg != null)
			trace(tag, msg);
	}

	public void log(String msg) {
		if (msg != null)
			trace(this.tag, msg);
	}
}
