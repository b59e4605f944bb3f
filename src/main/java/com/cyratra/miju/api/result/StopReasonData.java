/*
 * Holds a single free-text remark string as the stop reason payload.
 */
package com.cyratra.miju.api.result;

public class StopReasonData {

	public String remark;
}
