package com.cyratra.miju.util;

/**
 * Checks resident identity card numbers: 15 digits (old form), or 17 digits and a check
 * character (0-9 or X) that matches the ISO 7064 MOD 11-2 checksum of the first 17.
 */
public final class IdCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CHARS = "10X98765432";

	public static boolean isValidIdCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		// The old 15-digit form has no check character, so any 15 digits pass.
		if (idCard.matches("^\\d{15}$")) {
			return true;
		}
		// A lower-case x is accepted here and upper-cased before the comparison below.
		if (!idCard.matches("^\\d{17}[\\dXx]$")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The remainder sum % 11 indexes CHECK_CHARS; a remainder of 2 requires the check
		// character X.
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
	}
}
