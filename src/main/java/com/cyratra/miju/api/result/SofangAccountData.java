/*
 * Holds one primitive long sofunUserId, which reads 0 when never assigned.
 */
package com.cyratra.miju.api.result;

public class SofangAccountData {

	public long sofunUserId;

}
