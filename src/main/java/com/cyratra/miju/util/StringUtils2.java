package com.cyratra.miju.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers: emptiness tests, splitting and joining, and the number format used for areas
 * and prices.
 */
public final class StringUtils2 {

	public static boolean hasText(String s) {
		// Text made only of whitespace counts as having no text, although isEmpty calls it
		// non-empty.
		return s != null && s.trim().length() > 0;
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * Splits on the literal separator; null or empty text gives an empty array.
	 */
	public static String[] split(String s, String separator) {
		if (isEmpty(s)) {
			return new String[0];
		}
		// Pattern.quote makes "." or "|" literal. String.split also drops trailing empty parts, so
		// "a,b,," gives two parts.
		return s.split(Pattern.quote(separator));
	}

	public static List<String> splitToList(String s, String separator) {
		// The parts are copied into an ArrayList so that callers can add and remove; Arrays.asList
		// is fixed-size.
		return new ArrayList<String>(Arrays.asList(split(s, separator)));
	}

	public static String join(Collection<?> items, String separator) {
		return join(items, separator, "");
	}

	/**
	 * Joins the items with the separator, each item between two copies of quote, e.g.
	 * join([1, 2], ",", "'") gives "'1','2'". An empty collection gives "".
	 */
	public static String join(Collection<?> items, String separator, String quote) {
		StringBuilder sb = new StringBuilder();
		String next = "";
		for (Object item : items) {
			// A null item prints as "null" between the quotes.
			sb.append(next).append(quote).append(item).append(quote);
			next = separator;
		}
		return sb.toString();
	}

	public static String concat(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}

	/**
	 * Prints an area or price with at most two decimals and no trailing zeros: 85.0 gives "85",
	 * 85.5 gives "85.5", 85.456 gives "85.46".
	 */
	public static String format(double value) {
		// Locale.US keeps a dot as the decimal point whatever the device locale. DecimalFormat
		// rounds half-even, so 0.125 prints "0.12".
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}

	public static String formatNumber(double value) {
		return format(value);
	}

	public static String formatDouble(double value) {
		return format(value);
	}

	public static String formatDecimal(double value) {
		return format(value);
	}
}
