package com.cyratra.miju.util;

/**
 * The mobile carrier of the SIM card, read by NetworkUtils.getCarrier.
 */
public enum NetworkCarrier {
	/** No SIM operator known. */
	NONE,
	/** An operator that is none of the ones below. */
	UNKOWN,
	/**
	 * NetworkCarrier.getCarrier maps each of these from a fixed set of SIM operator codes.
	 */
	CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM;
}
