package com.cyratra.miju.util;

/**
 * The straight line a + b * x, used by ImageCompressor to turn the excess file size into a JPEG
 * quality.
 */
public class CompressionCurve {
	private final double a;
	private final double b;
	private final double x;

	public CompressionCurve(double a, double b, double x) {
		this.a = a;
		this.b = b;
		this.x = x;
	}

	/**
	 * For example a = 90, b = -10 and x = 2 give 90 - 20 = 70.
	 */
	public double evaluate() {
		return a + b * x;
	}
}
