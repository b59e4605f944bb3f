/*
 * Holds one verification code string in the public field verifycode.
 */
package com.cyratra.miju.api.result;

public class Verifycode {

	public String verifycode;
}
