/*
 * Maps decoration codes 1 to 5 onto their display labels; any other code, including 0 or a
 * negative, yields an empty string.
 */
package com.cyratra.miju.enums;

public class DecorationText {
	/**1:毛坯房,2：普通装修,3：精装修,4：豪华装修,5:其他*/
	public static String getDecorationText(int decoration) {
		if (decoration == 1) {
			return "毛坯房";
		}else if (decoration == 2) {
			return "普通装修";
		}else if (decoration == 3) {
			return "精装修";
		}else if (decoration == 4) {
			return "豪华装修";
		}else if (decoration == 5) {
			return "其他";
		}
		return "";
	}
}
