package com.cyratra.miju.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number parsing for form input: empty or malformed text gives the default.
 */
public final class NumberUtil {

	/**
	 * Parses value.toString() after trimming; null or a malformed number gives def.
	 */
	public static int parseInt(Object value, int def) {
		try {
			// RuntimeException covers both NumberFormatException and the NullPointerException that
			// value.toString() throws on null.
			return Integer.parseInt(value.toString().trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * Null, empty or malformed text gives 0.
	 */
	public static int parseInt(String value) {
		return parseInt(value, 0);
	}

	public static long parseLong(Object value, long def) {
		try {
			return Long.parseLong(value.toString().trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	public static double parseDouble(Object value, double def) {
		try {
			return Double.parseDouble(value.toString().trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * True when the text has at most maxDecimals digits after its decimal point ("12.5" has 1).
	 */
	public static boolean hasMaxDecimals(String value, int maxDecimals) {
		int dot = value.indexOf('.');
		// Counts every character after the first dot, so "1.2.3" counts 3 and "12." counts 0.
		return dot < 0 || value.length() - dot - 1 <= maxDecimals;
	}

	/**
	 * Rounds half up to the given number of decimal places, e.g. round(2, 85.456) is 85.46.
	 */
	public static double round(int scale, double value) {
		// Going through Double.toString rounds the printed decimal. So 2.675 gives 2.68, not the
		// 2.67 that its binary value would give.
		return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}
}
