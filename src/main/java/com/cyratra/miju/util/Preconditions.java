package com.cyratra.miju.util;

/**
 * Argument checks. A failed check throws IllegalArgumentException whose message is the text
 * given, so callers can show getMessage() to the user.
 */
public final class Preconditions {

	/**
	 * Fails when value is null or empty.
	 */
	public static void check(String value, String message) {
		// Only null or length 0 fails here; text made only of whitespace passes.
		if (value == null || value.length() == 0) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void check(boolean condition, String message) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void checkArgument(boolean condition) {
		check(condition, "Illegal argument");
	}

	public static void checkNotNull(Object value) {
		checkNotNull(value, "Argument must not be null");
	}

	public static void checkNotNull(Object value, String message) {
		// A null value also throws IllegalArgumentException, not NullPointerException.
		if (value == null) {
			throw new IllegalArgumentException(message);
		}
	}
}
