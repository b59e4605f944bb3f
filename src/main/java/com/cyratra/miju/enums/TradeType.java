/*
 * Sale or rent, carried as the integer codes 1 and 2.
 */
package com.cyratra.miju.enums;

import java.io.Serializable;

public enum TradeType implements Serializable {
	SALE(1),
	RENT(2);
	
	public final int value;

	private TradeType(int value) {
		this.value = value;
	}
}
