/*
 * Maps status codes 1 and 2 to labels; any other code gives an empty string.
 */
package com.cyratra.miju.enums;

public class HouseStateText {
	public static String getStatusText(int status) {
		if (status == 1) {
			return "红本在手";
		}else if (status == 2) {
			return "在银行抵押中";
		}
		return "";
	}
}
