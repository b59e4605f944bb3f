/*
 * Encodes and decodes bytes in Base64 form over a 64-character alphabet rotated by the
 * constructor's shift, so text can only be decoded by an instance built with the same shift.
 * encode handles three bytes at a time through encodeGroup, and decode reverses this using
 * charIndex, the reverse lookup built in the constructor.
 */
package com.cyratra.miju.util;

import java.util.HashMap;
import java.util.Map;

public class CustomBase64 {
	private String alphabet = "";
	private Map<Character, Integer> charIndex = new HashMap();

	public CustomBase64(int shift) {
		// Rotate the alphabet left by the shift amount
		int moveNum = shift % "0123456789!ABCDEFGHIJKLMNOPQRSTUVWXYZ@abcdefghijklmnopqrstuvwxyz".length();
		// Example: shift 3 puts '3' at index 0 and moves "012" to the end, while shift 0 or 64
		// leaves the alphabet unchanged.
		this.alphabet = ("0123456789!ABCDEFGHIJKLMNOPQRSTUVWXYZ@abcdefghijklmnopqrstuvwxyz"
						.substring(moveNum) + "0123456789!ABCDEFGHIJKLMNOPQRSTUVWXYZ@abcdefghijklmnopqrstuvwxyz"
						.substring(0, moveNum));
		int i = 0;

		for (char c : this.alphabet.toCharArray()) {
			this.charIndex.put(Character.valueOf(c), Integer.valueOf(i++));
		}
	}

	protected char alphabetChar(int index) {
		return this.alphabet.charAt(index);
	}

	protected int indexOfChar(char c) {
		if (c == '=') {
			return 0;
		}

		Integer i = (Integer) this.charIndex.get(Character.valueOf(c));
		return i == null ? -1 : i.intValue();
	}

	public String encode(byte[] data) {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < data.length; i += 3) {
			result.append(encodeGroup(data, i));
		}
		return result.toString();
	}

	public byte[] decode(String encoded) {
		int paddingCount = 0;
		for (int p = encoded.length() - 1; encoded.charAt(p) == '='; p--) {
			paddingCount++;
		}

		// Expects a non-empty input whose length is a multiple of four; for "ab==" this gives
		// 4*6/8-2 = 1 byte, and '=' counts as zero bits.
		byte[] result = new byte[encoded.length() * 6 / 8 - paddingCount];

		int n = 0;
		int i = 0;
		while (i < encoded.length()) {
			int group = (indexOfChar(encoded.charAt(i)) << 18) + (indexOfChar(encoded.charAt(i + 1)) << 12)
							+ (indexOfChar(encoded.charAt(i + 2)) << 6) + indexOfChar(encoded.charAt(i + 3));
			for (int i2 = 0; (i2 < 3) && (n + i2 < result.length); i2++) {
				result[(n + i2)] = ((byte) (255 & group >> 8 * (2 - i2)));
			}
			i += 4;
			n += 3;
		}
		return result;
	}

	protected char[] encodeGroup(byte[] data, int position) {
		// Holds the index of the last byte in this group, capped at 2: one byte left gives 0 and
		// two give 1, and then the matching trailing chars become '='.
		int remaining = data.length - position - 1;
		if (remaining >= 2) {
			remaining = 2;
		}
		int group = 0;

		for (int x = 0; x <= remaining; x++) {
			int value = data[(position + x)];
			if (value < 0) {
				value += 256;
			}
			group += (value << 8 * (2 - x));
		}

		char[] result = new char[4];
		for (int index = 0; index < 4; index++) {
			int value6 = group >>> 6 * (3 - index) & 0x3F;
			result[index] = alphabetChar(value6);
		}

		if (remaining < 1) {
			result[2] = '=';
		}
		if (remaining < 2) {
			result[3] = '=';
		}

		return result;
	}
}
